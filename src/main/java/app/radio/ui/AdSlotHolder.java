package app.radio.ui;

import android.view.View;
import android.widget.FrameLayout;

import recycler.RecyclerHolder;

/**
 * An ad slot: the row is the frame that a delivered native ad fills.
 */
public final class AdSlotHolder extends RecyclerHolder {
    public final FrameLayout adContainer;

    public AdSlotHolder(View view) {
        super(view);
        adContainer = (FrameLayout) view;
    }
}
