package app.radio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radio.burundi.R;

/**
 * A category row: title and cover; the whole row is the item layout.
 */
public final class ListRadioHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView coverView;
    public final View itemLayout;

    public ListRadioHolder(View view) {
        super(view);
        // No subtitle or default art in this row; an id the layout lacks leaves the field null.
        titleView = view.findViewById(R.id.radio_title);
        coverView = view.findViewById(R.id.radio_cover);
        itemLayout = view;
    }
}
