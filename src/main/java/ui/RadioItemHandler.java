package ui;

import app.radio.ui.RadioItemListener;

import com.telvanex.radio.burundi.activities.ActivitySearch;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.services.RadioPlayerService;

/**
 * Plays a search result at once when the player is bound, else leaves it pending for the bind.
 */
public final class RadioItemHandler implements RadioItemListener {
    public final ActivitySearch activity;

    public RadioItemHandler(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onRadioSelected(Radio radio) {
        // playerService is set when the bind connects; until then a tap only queues the radio.
        if (activity.playerService != null) {
            RadioPlayerService.play(activity, radio, 1);
        } else {
            // The connect callback later plays currentRadio and clears playPending, as ListTest
            // checks.
            RadioPlayerService.currentRadio = radio;
            activity.playPending = true;
        }
    }
}
