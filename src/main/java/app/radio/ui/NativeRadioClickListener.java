/*
 * Click handler for NativeRadioAdapter rows: mode 0 sends the radio to the adapter's
 * primaryListener and any other mode to its secondaryListener. The listener is read at click time
 * and cast to ui.RadioItemHandler, so a RadioItemListener of another class throws
 * ClassCastException.
 */
package app.radio.ui;

import android.view.View;

import com.telvanex.radio.burundi.models.Radio;

public final class NativeRadioClickListener implements View.OnClickListener {
    public final int mode;
    public final NativeRadioAdapter adapter;
    public final Radio radio;

    // mode 0: primaryListener，其他: secondaryListener
    public NativeRadioClickListener(NativeRadioAdapter adapter, Radio radio, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.radio = radio;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            RadioItemListener listener = adapter.primaryListener;
            if (listener != null) ((ui.RadioItemHandler) listener).onRadioSelected(radio);
        } else {
            RadioItemListener listener = adapter.secondaryListener;
            if (listener != null) ((ui.RadioItemHandler) listener).onRadioSelected(radio);
        }
    }
}
