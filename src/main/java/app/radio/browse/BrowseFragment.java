/*
 * Loads the full radio list from the API into a pull-to-refresh RecyclerView and redraws it when
 * each answer arrives. onCreateView builds the view, hands the fragment's own radios list to a
 * ScrollRadioAdapter and queues the first load; onCategoriesLoaded refills that same list in
 * place. The adapter's two listeners and the pull all go to RadioActionHandler instances, with 0
 * for the primary listener and the pull and 1 for the secondary. A failed load is logged, and the
 * application is asked to show its error dialog over MainActivity.
 */
package app.radio.browse;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.radio.dialog.RadioOptionDialog;
import app.radio.network.AppLog;
import app.radio.network.LoadCallback;
import app.radio.network.RequestCallback;
import app.radio.request.CategoryRequest;
import app.radio.ui.ScrollRadioAdapter;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.telvanex.radio.burundi.R;
import com.telvanex.radio.burundi.activities.MainActivity;
import com.telvanex.radio.burundi.activities.MyApplication;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.utilities.AppUtils;
import com.telvanex.radio.burundi.utilities.DatabaseHandler;
import com.telvanex.radio.burundi.utilities.StoreUserData;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The browse list of MainActivity: every radio of the API; a row tap plays it, an art tap opens
 * its options, a pull reloads the list.
 */
public class BrowseFragment extends Fragment implements RequestCallback, LoadCallback {
    public ScrollRadioAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public Activity activity;
    public RadioOptionDialog dialog;
    public StoreUserData preferences;
    /**
     * RadioOptionClickListener reads this to add and remove favourites.
     */
    public DatabaseHandler databaseHandler;
    /**
     * Label of the favourite option as last set; RadioOptionClickListener compares it with add_fav
     * to choose between adding and removing.
     */
    public CharSequence selectedText;

    /**
     * The one list handed to the adapter; each load clears and refills it rather than replacing
     * it, so the adapter's reference stays current.
     */
    private final ArrayList<Radio> radios = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        preferences = new StoreUserData(activity);
        swipeRefresh = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_browse, container, false);
        RecyclerView list = swipeRefresh.findViewById(R.id.radio_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ScrollRadioAdapter(activity, list, radios);
        // The primary listener and the pull both get mode 0; the secondary listener gets 1.
        adapter.primaryListener = new RadioActionHandler(this, 0);
        adapter.secondaryListener = new RadioActionHandler(this, 1);
        list.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new RadioActionHandler(this, 0));
        reloadRadios();
        return swipeRefresh;
    }

    public void reloadRadios() {
        // An empty query asks for the whole list; the fragment is both the success and the error
        // callback.
        MyApplication.Companion.getInstance().addToRequestQueue(new CategoryRequest(AppUtils.radiosUrl(""), this, this));
    }

    @Override
    public void onCategoriesLoaded(Object response) {
        // Clearing first makes a reload replace the rows rather than append; an empty JSON array
        // leaves the list empty.
        radios.clear();
        // The JSONArray's toString gives back JSON text, which Gson maps onto Radio objects.
        Collections.addAll(radios, new Gson().fromJson(response.toString(), Radio[].class));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(VolleyError error) {
        AppLog.log("Browse", "Error: " + error.getMessage());
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        MyApplication.Companion.showErrorDialog((MainActivity) activity);
    }

    public Activity getHostActivity() {
        return activity;
    }

    public Context getAppContext() {
        // Needs onCreateView to have run first, since activity is set there.
        return activity.getApplicationContext();
    }
}
