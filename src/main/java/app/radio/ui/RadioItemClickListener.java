/*
 * Opens ActivityCategoryDetails for the tapped category, passing its id and title as the extras
 * that activity reads for its request and its title.
 */
package app.radio.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telvanex.radio.burundi.activities.ActivityCategoryDetails;
import com.telvanex.radio.burundi.models.Radio;

/**
 * Click handler for ListRadioAdapter rows; mode 0 opens the tapped category's radios.
 */
public final class RadioItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ListRadioAdapter adapter;
    public final Radio radio;

    public RadioItemClickListener(int mode, ListRadioAdapter adapter, Radio radio) {
        this.mode = mode;
        this.adapter = adapter;
        this.radio = radio;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 does nothing.
        if (mode == 0) {
            // The context comes from the clicked view, so no activity reference is kept.
            Context context = view.getContext();
            context.startActivity(new Intent(context, ActivityCategoryDetails.class)
                    .putExtra("id", radio.id)
                    .putExtra("name", radio.title));
        }
    }
}
