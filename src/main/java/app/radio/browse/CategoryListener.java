/*
 * Loads the category list for the category screen and puts it into the host fragment's list
 * adapter. A pull-to-refresh builds the categories endpoint URL, resets the fragment's
 * loadedRadios and queues a CategoryRequest whose two callback arguments are new listeners bound
 * to the same fragment. On success each JSON entry with a non-empty id and cover URL becomes a
 * Radio in loadedRadios, which then replaces the adapter contents. On error the message is logged
 * and the progress indicator hidden. All state lives on the host fragment.
 */
package app.radio.browse;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.radio.base.RadioListHost;
import app.radio.config.Config;
import app.radio.network.AppLog;
import app.radio.network.LoadCallback;
import app.radio.network.RequestCallback;
import app.radio.request.CategoryRequest;
import app.radio.ui.ListRadioAdapter;

import com.telvanex.radio.burundi.activities.MyApplication;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.utilities.OnCompleteListener;
import com.telvanex.radio.burundi.utilities.encode.Decode;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryListener implements SwipeRefreshLayout.OnRefreshListener, OnCompleteListener, RequestCallback, LoadCallback {
    public final CategoryFragment host;

    public CategoryListener(CategoryFragment host) {
        this.host = host;
    }

    // OnRefreshListener
    @Override
    public void onRefresh() {
        CategoryFragment host = this.host;
        // The API key is sent as a query parameter, and both config values pass through
        // Decode.decode before use.
        String url = Decode.decode(Config.BASE_URL) + "index.php/endpoint/categories/get?&X-API-KEY=" + Decode.decode(Config.API_KEY);
        try {
            // Reset before queuing so that entries from an earlier load are not kept when this
            // response is appended.
            host.loadedRadios = new ArrayList<>();
            CategoryRequest request = new CategoryRequest(url, new CategoryListener(host), new CategoryListener(host));
            MyApplication.Companion.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCategoriesLoaded(Object response) {
        JSONArray cats = (JSONArray) response;
        CategoryFragment host = this.host;
        // A getString on a missing key throws JSONException, which stops the loop and shows a
        // toast; radios parsed so far stay in loadedRadios, but the adapter is not updated.
        try {
            for (int i = 0; i < cats.length(); i++) {
                JSONObject radioJson = (JSONObject) cats.get(i);
                String id = radioJson.getString("id");
                String name = radioJson.getString("name");
                String radioUrl = radioJson.getString("url_covercat");
                String countryCode = radioJson.getString("file");

                // Entries without an id or cover URL are skipped, e.g. three entries with one
                // empty url_covercat give two radios; the description argument is always empty
                // here.
                if (!radioUrl.isEmpty() && !id.isEmpty()) {
                    Radio radio = new Radio(id, name, "", radioUrl, countryCode);
                    host.loadedRadios.add(radio);
                }
            }

            ArrayList<Radio> radios = host.loadedRadios;

            ListRadioAdapter listAdapter = host.listAdapter;
            // The adapter's radios list is refilled with copies of the entries, while items is set
            // to the loadedRadios list itself, so later changes to loadedRadios show through
            // items.
            listAdapter.radios.clear();
            listAdapter.radios.addAll(radios);
            listAdapter.items = radios;
            listAdapter.notifyDataSetChanged();
            host.setLoading(false);
            // The empty message is only shown here, never hidden, so hiding it when results exist
            // is left to other code.
            if (radios.size() == 0) {
                host.showEmptyMessage(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(host.getAppContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
        // Empties the adapter by swapping in a new list rather than clearing the old one, then
        // lets the fragment refresh its display.
        CategoryFragment host = this.host;
        ListRadioAdapter listAdapter = host.listAdapter;
        listAdapter.radios = new ArrayList<>();
        listAdapter.notifyDataSetChanged();
        host.updateDisplay();
    }

    @Override
    public void onLoadError(VolleyError error) {
        // Only logs and hides progress; the list keeps whatever it showed before.
        RadioListHost host = this.host;
        AppLog.log("VVV", "Error: " + error.getMessage());
        host.hideProgress();
    }
}
