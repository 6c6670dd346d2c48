/*
 * Sets up the main layout with a player bar, a search button and the browse and category
 * fragments, then binds the player with mode 3. The bar reads RadioPlayerService's static state:
 * currentRadio for the title, isPlaying for the button. The play button stops playback through
 * playerService, or starts it, or sets playPending when no service is held yet.
 */
package com.telvanex.radio.burundi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.radio.browse.BrowseFragment;
import app.radio.browse.CategoryFragment;

import com.telvanex.radio.burundi.R;
import com.telvanex.radio.burundi.services.RadioPlayerService;

import host.HostContext;

/**
 * The start screen: the player bar, the browse list and the categories.
 */
public class MainActivity extends HostContext {
    public static RadioPlayerService playerService;
    public boolean playPending;

    private TextView playerTitle;
    private Button playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        playerTitle = findViewById(R.id.player_title);
        playButton = findViewById(R.id.player_button);
        playButton.setOnClickListener(v -> togglePlayback());
        findViewById(R.id.search_button).setOnClickListener(v -> startActivity(new Intent(this, ActivitySearch.class)));
        // Fresh start only; the platform restores added fragments on recreation.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.browse_container, new BrowseFragment())
                    .add(R.id.category_container, new CategoryFragment())
                    .commit();
        }
        // The bar shows playback already running before this screen binds.
        updatePlayerUi(RadioPlayerService.isPlaying());
        bindPlayer(3);
    }

    /**
     * Shows the current radio and whether it plays.
     */
    public void updatePlayerUi(boolean playing) {
        // An empty title while no radio has been chosen.
        playerTitle.setText(RadioPlayerService.currentRadio == null ? "" : RadioPlayerService.currentRadio.title);
        playButton.setText(playing ? R.string.stop : R.string.play);
    }

    private void togglePlayback() {
        // When nothing plays and no radio is current, a tap does nothing.
        if (RadioPlayerService.isPlaying()) {
            playerService.stopPlayback();
            updatePlayerUi(false);
        } else if (RadioPlayerService.currentRadio != null) {
            // Before the service is bound the play waits for the connection.
            if (playerService == null) {
                playPending = true;
            } else {
                playerService.startPlayback();
            }
            // Shows stop at once, though the stream starts only after asynchronous preparation.
            updatePlayerUi(true);
        }
    }
}
