package app.radio.ui;

import android.view.View;
import android.widget.TextView;

import com.telvanex.radio.burundi.R;

/**
 * A radio row that also shows the description.
 */
public final class NativeRadioHolder extends AdRadioHolder {
    public final TextView descriptionView;

    public NativeRadioHolder(View view) {
        super(view);
        // Needs a layout with every AdRadioHolder id plus radio_description.
        descriptionView = view.findViewById(R.id.radio_description);
    }
}
