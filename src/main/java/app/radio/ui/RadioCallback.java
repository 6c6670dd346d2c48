/*
 * Callback that AdRadioClickListener calls with the tapped radio.
 */
package app.radio.ui;

import com.telvanex.radio.burundi.models.Radio;

public interface RadioCallback {
    void onRadioSelected(Radio radio);
}
