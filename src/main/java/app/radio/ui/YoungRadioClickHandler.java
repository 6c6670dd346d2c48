/*
 * Click handler for ScrollRadioAdapter rows: mode 0 passes the radio to the adapter's
 * primaryListener and any other mode to its secondaryListener, and a null listener makes the click
 * do nothing. Listeners are read at click time, so listeners set after binding still receive
 * clicks.
 */
package app.radio.ui;

import android.view.View;

import com.telvanex.radio.burundi.models.Radio;

public final class YoungRadioClickHandler implements View.OnClickListener {
    public final int mode;
    public final ScrollRadioAdapter young;
    public final Radio radio;

    // mode 0: primaryListener，其他: secondaryListener
    public YoungRadioClickHandler(ScrollRadioAdapter young, Radio radio, int position, int mode) {
        this.mode = mode;
        this.young = young;
        this.radio = radio;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            RadioSelectListener listener = young.primaryListener;
            if (listener != null) {
                listener.onRadioSelected(radio);
            }
        } else {
            RadioSelectListener listener = young.secondaryListener;
            if (listener != null) {
                listener.onRadioSelected(radio);
            }
        }
    }
}
