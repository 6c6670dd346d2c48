/*
 * Holds ScrollRadioAdapter and its LinearLayoutManager; it overrides none of the scroll callbacks,
 * so RecyclerView's empty defaults apply.
 */
package app.radio.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of ScrollRadioAdapter's list.
 */
public final class RadioScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollRadioAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public RadioScrollListener(ScrollRadioAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }
}
