/*
 * Shows the category list in a pull-to-refresh RecyclerView whose adapter and pull share one
 * CategoryListener. onCreateView points the adapter's items at loadedRadios, gives it a separate
 * empty radios list, turns the spinner on and starts the first load by calling that listener's
 * onRefresh directly. The public setLoading, hideProgress and updateDisplay switch the spinner and
 * the empty message.
 */
package app.radio.browse;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.radio.base.RadioListHost;
import app.radio.ui.ListRadioAdapter;

import com.telvanex.radio.burundi.R;
import com.telvanex.radio.burundi.models.Radio;

import java.util.ArrayList;

/**
 * The category list of MainActivity, loaded when it opens and again on a pull; its state is
 * driven by CategoryListener.
 */
public class CategoryFragment extends Fragment implements RadioListHost {
    public ArrayList<Radio> loadedRadios = new ArrayList<>();
    public ListRadioAdapter listAdapter;

    private SwipeRefreshLayout swipeRefresh;
    private View emptyMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        swipeRefresh = view.findViewById(R.id.category_refresh);
        emptyMessage = view.findViewById(R.id.category_empty);
        RecyclerView list = view.findViewById(R.id.category_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ListRadioAdapter();
        // radios and items are two different lists: items shares loadedRadios with this fragment,
        // while radios starts as its own empty list.
        listAdapter.radios = new ArrayList();
        listAdapter.items = loadedRadios;
        listAdapter.listener = new CategoryListener(this);
        list.setAdapter(listAdapter);
        // The same listener serves the pull, so a pull and the first load take one path.
        swipeRefresh.setOnRefreshListener(listAdapter.listener);
        // The spinner goes on before the load is triggered, so it shows while that load runs.
        setLoading(true);
        listAdapter.listener.onRefresh();
        return view;
    }

    public void setLoading(boolean loading) {
        swipeRefresh.setRefreshing(loading);
    }

    public void showEmptyMessage(boolean show) {
        emptyMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void updateDisplay() {
        // Tests adapter.radios, not loadedRadios; an empty radios list shows the message.
        showEmptyMessage(listAdapter.radios.isEmpty());
    }

    @Override
    public void hideProgress() {
        setLoading(false);
    }

    public Context getAppContext() {
        // getActivity() is null once the fragment is detached, so call this only while attached.
        return getActivity().getApplicationContext();
    }
}
