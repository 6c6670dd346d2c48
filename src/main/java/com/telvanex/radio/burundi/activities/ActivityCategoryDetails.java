/*
 * Shows one category's radios in a RecyclerView built in code, fed by a CategoryRequest filtered
 * on the category id, and plays a tapped radio through RadioPlayerService. The activity is both
 * the adapter's primary listener and the request's success callback; request errors are only
 * logged, which leaves the list empty.
 */
package com.telvanex.radio.burundi.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.radio.network.AppLog;
import app.radio.network.RequestCallback;
import app.radio.request.CategoryRequest;
import app.radio.ui.AdRadioAdapter;
import app.radio.ui.RadioCallback;

import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.services.RadioPlayerService;
import com.telvanex.radio.burundi.utilities.AppUtils;

import java.util.ArrayList;

import host.HostContext;

/**
 * The radios of one category (extras "id" and "name"), with an ad slot after each third; a row
 * tap plays the radio.
 */
public class ActivityCategoryDetails extends HostContext implements RadioCallback, RequestCallback {
    public RadioPlayerService playerService;
    public AdRadioAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdRadioAdapter(this, new ArrayList());
        adapter.primaryListener = this;
        list.setAdapter(adapter);
        setContentView(list);

        // A missing "id" extra makes the query read "&category=null".
        String url = AppUtils.radiosUrl("&category=" + getIntent().getStringExtra("id"));
        MyApplication.Companion.getInstance().addToRequestQueue(
                new CategoryRequest(url, this, error -> AppLog.log("Details", "Error: " + error.getMessage())));
        bindPlayer(1);
    }

    @Override
    public void onCategoriesLoaded(Object response) {
        // Appends the answer's radios with ad slots; e.g. 4 radios give 5 entries, one slot after
        // the third.
        adapter.radios.addAll(AppUtils.withAdSlots(response));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRadioSelected(Radio radio) {
        // Taps are ignored while playerService is null.
        if (playerService != null) {
            RadioPlayerService.play(this, radio, 1);
        }
    }
}
