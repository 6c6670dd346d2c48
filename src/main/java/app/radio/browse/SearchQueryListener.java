/*
 * Filters the search screen's radio list by title as the user types and supplies timeouts for the
 * search request. filterRadios rebuilds the adapter's visible radios list from its full items list
 * with a case-insensitive substring match, and both text callbacks return false.
 */
package app.radio.browse;

import app.radio.network.SearchCallback;
import app.radio.search.SearchTextListener;
import app.radio.ui.NativeRadioAdapter;

import com.telvanex.radio.burundi.models.Radio;
import com.android.volley.VolleyError;

import java.util.List;
import java.util.Locale;

public final class SearchQueryListener implements SearchCallback, SearchTextListener {
    public final SearchFragment owner;

    public SearchQueryListener(SearchFragment owner) {
        this.owner = owner;
    }

    /**
     * Request errors are ignored.
     */
    @Override
    public void onError(VolleyError error) {

    }

    // SearchCallback
    @Override
    public int getTimeoutMillis() {
        // Both timeouts are 50000 ms.
        return 50000;
    }

    @Override
    public int getConnectTimeoutMillis() {
        return 50000;
    }

    @Override
    public boolean filterRadios(String text) {
        System.out.println("tap");
        SearchFragment owner = this.owner;
        // With no radios loaded, the visible list is left untouched.
        if (owner.allRadios.size() == 0) {
            return false;
        }
        NativeRadioAdapter adapter = owner.adapter;
        try {
            // Both sides are lowercased with the default locale, e.g. "fm" matches "Radio FM".
            text = text.toLowerCase(Locale.getDefault());
            List<Radio> items = adapter.radios;
            if (items != null) {
                items.clear();
            }
            // Empty text restores the full list. If adapter.radios is null, a non-empty query
            // throws at add and is caught, which skips the notify.
            if (text.length() != 0) {

                for (Radio item : adapter.items) {
                    String s = item.title.toLowerCase(Locale.getDefault());
                    if (s.contains(text)) {
                        adapter.radios.add(item);
                    }
                }
            } else {
                if (items != null) {
                    items.addAll(adapter.items);
                }
            }
            // reload the list
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    // SearchTextListener
    @Override
    public boolean onQuerySubmit() {
        System.out.println("search query submit");
        return false;
    }
}
