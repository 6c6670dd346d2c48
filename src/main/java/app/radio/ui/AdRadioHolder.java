/*
 * Looks up the row's four child views once, when the holder is created, so binding reuses the
 * references; NativeRadioHolder extends it with a description view. A missing id in the layout
 * leaves its field null.
 */
package app.radio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radio.burundi.R;

/**
 * A radio row: default art, title, subtitle and cover; the whole row is the item layout.
 */
public class AdRadioHolder extends RecyclerView.ViewHolder {
    public final ImageView defaultArtView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView coverView;
    public final View itemLayout;

    public AdRadioHolder(View view) {
        super(view);
        defaultArtView = view.findViewById(R.id.radio_default_art);
        titleView = view.findViewById(R.id.radio_title);
        subtitleView = view.findViewById(R.id.radio_subtitle);
        coverView = view.findViewById(R.id.radio_cover);
        itemLayout = view;
    }
}
