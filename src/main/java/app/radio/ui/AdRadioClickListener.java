/*
 * Click handler for AdRadioAdapter rows in which the constructor overload chosen fixes the mode.
 * Passing position before radio gives mode 0, and passing radio before position gives mode 1.
 * onClick then sends the radio to the matching listener of the adapter.
 */
package app.radio.ui;

import android.view.View;

import com.telvanex.radio.burundi.models.Radio;

public final class AdRadioClickListener implements View.OnClickListener {
    public final int mode;
    public final AdRadioAdapter adapter;
    public final int position;
    public final Radio radio;

    // Mode 0: 保存位置后通知 primaryListener
    public AdRadioClickListener(AdRadioAdapter adapter, int position, Radio radio) {
        this.mode = 0;
        this.adapter = adapter;
        this.position = position;
        this.radio = radio;
    }

    // Mode 1: 通知 secondaryListener
    public AdRadioClickListener(AdRadioAdapter adapter, Radio radio, int position) {
        this.mode = 1;
        this.adapter = adapter;
        this.radio = radio;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            if (adapter.primaryListener != null) {
                // The position is saved under "new_position" only when primaryListener is set, and
                // it is saved before the callback runs, so the listener sees the stored value.
                adapter.userData.setInt(position, "new_position");
                adapter.primaryListener.onRadioSelected(radio);
            }
        } else {
            if (adapter.secondaryListener != null) {
                adapter.secondaryListener.onRadioSelected(radio);
            }
        }
    }
}
