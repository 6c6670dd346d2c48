/*
 * Callback that YoungRadioClickHandler calls with the tapped radio.
 */
package app.radio.ui;

import com.telvanex.radio.burundi.models.Radio;

public interface RadioSelectListener {
    void onRadioSelected(Radio radio);
}
