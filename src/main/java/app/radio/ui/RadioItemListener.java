package app.radio.ui;

import com.telvanex.radio.burundi.models.Radio;

/**
 * Callback for a radio chosen in NativeRadioAdapter.
 */
public interface RadioItemListener {
    /**
     * Implementers get the Radio object itself, not its row position.
     */
    void onRadioSelected(Radio radio);
}
