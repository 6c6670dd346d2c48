package app.radio.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An ad slot: the row is the frame that a delivered native ad fills.
 */
public final class AdSlotHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;

    public AdSlotHolder(View view) {
        super(view);
        // The cast requires the slot layout's root to be a FrameLayout.
        adContainer = (FrameLayout) view;
    }
}
