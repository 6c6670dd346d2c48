/*
 * Handles the two buttons of a radio's options dialog for BrowseFragment, keeping the favourite
 * state in the fragment's selectedText so later taps see it.
 */
package app.radio.browse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvanex.radio.burundi.R;
import com.telvanex.radio.burundi.models.Radio;

/**
 * Actions of the options dialog: 0 adds the radio to the favourites or removes it, as the label
 * reads, and turns the label; 1 shares the radio's name and stream address.
 */
public final class RadioOptionClickListener implements View.OnClickListener {
    public final BrowseFragment fragment;
    public final Radio radio;
    public final int action;

    public RadioOptionClickListener(BrowseFragment fragment, Radio radio, int action) {
        this.fragment = fragment;
        this.radio = radio;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            String addFav = fragment.getString(R.string.add_fav);
            // Compares text content; e.g. a label reading add_fav adds the radio and turns to
            // remove_fav, and the next tap deletes it and turns back.
            if (addFav.contentEquals(fragment.selectedText)) {
                fragment.databaseHandler.addFavorite(radio);
                fragment.selectedText = fragment.getString(R.string.remove_fav);
            } else {
                fragment.databaseHandler.removeFavorite(radio.id);
                fragment.selectedText = addFav;
            }
            ((TextView) view.findViewById(R.id.option_dialog_fav_txt)).setText(fragment.selectedText);
        } else {
            // Any action other than 0 shares plain text made of the title, a space and the stream
            // URL, sent through a chooser titled add_share.
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, radio.title + " " + radio.url);
            fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.add_share)));
        }
    }
}
