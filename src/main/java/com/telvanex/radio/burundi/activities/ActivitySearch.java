/*
 * Hosts SearchFragment as the whole content and binds the player with mode 2.
 */
package com.telvanex.radio.burundi.activities;

import android.os.Bundle;

import app.radio.browse.SearchFragment;

import com.telvanex.radio.burundi.services.RadioPlayerService;

import host.HostContext;

public class ActivitySearch extends HostContext {
    public RadioPlayerService playerService;
    public boolean playPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the restored fragment is kept, so none is added
        // twice.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new SearchFragment()).commit();
        }
        bindPlayer(2);
    }
}
