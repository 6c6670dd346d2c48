/*
 * Builds the search screen inside ActivitySearch: a RecyclerView with a NativeRadioAdapter, a
 * SearchView whose query events go to one SearchQueryListener, and one request for the full radio
 * list. The same listener supplies the request's timeouts and its error handler. When the answer
 * arrives, the radios with their ad slots go into allRadios, which becomes the adapter's items,
 * while a separate copy becomes its radios.
 */
package app.radio.browse;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.radio.network.RequestCallback;
import app.radio.request.CategoryRequest;
import app.radio.ui.NativeRadioAdapter;

import com.telvanex.radio.burundi.R;
import com.telvanex.radio.burundi.activities.ActivitySearch;
import com.telvanex.radio.burundi.activities.MyApplication;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.utilities.AppUtils;

import java.util.ArrayList;

import ui.RadioItemHandler;

/**
 * The search screen: every radio of the API, with an ad slot after each third, filtered by name
 * as the query changes.
 */
public class SearchFragment extends Fragment implements RequestCallback {
    public ArrayList<Radio> allRadios = new ArrayList<>();
    public NativeRadioAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be ActivitySearch.
        ActivitySearch activity = (ActivitySearch) getActivity();
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        RecyclerView list = view.findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NativeRadioAdapter(activity, new ArrayList());
        adapter.primaryListener = new RadioItemHandler(activity);
        list.setAdapter(adapter);

        SearchQueryListener listener = new SearchQueryListener(this);
        ((SearchView) view.findViewById(R.id.search_box)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQuerySubmit();
            }

            @Override
            public boolean onQueryTextChange(String text) {
                return listener.filterRadios(text);
            }
        });

        // listener::onError adapts the listener's handler to LoadCallback, so load errors reach
        // the listener rather than this fragment.
        CategoryRequest request = new CategoryRequest(AppUtils.radiosUrl(""), this, listener::onError);
        // Both timeouts are set before the request is queued.
        request.timeoutMs = listener.getTimeoutMillis();
        request.connectTimeoutMs = listener.getConnectTimeoutMillis();
        MyApplication.Companion.getInstance().addToRequestQueue(request);
        return view;
    }

    @Override
    public void onCategoriesLoaded(Object response) {
        // addAll appends; e.g. 7 radios give 9 entries, with slots after the third and sixth.
        allRadios.addAll(AppUtils.withAdSlots(response));
        adapter.items = allRadios;
        // A separate copy, so later changes to radios leave items, the full list, untouched.
        adapter.radios = new ArrayList<>(allRadios);
        adapter.notifyDataSetChanged();
    }
}
