/*
 * Holds one MediaPlayer for currentRadio's stream and publishes itself in the static instance from
 * onCreate to onDestroy, so static helpers reach the running service. startPlayback always
 * releases any previous player first, then prepares the new one asynchronously and starts it when
 * ready.
 */
package com.telvanex.radio.burundi.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.telvanex.radio.burundi.models.Radio;

import java.io.IOException;

import player.PlayerBinder;

/**
 * Plays the current radio's stream with a MediaPlayer; the screens bind to it.
 */
public class RadioPlayerService extends Service {
    public static RadioPlayerService instance;
    public static Radio currentRadio;

    private MediaPlayer player;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayerBinder(this);
    }

    @Override
    public void onDestroy() {
        stopPlayback();
        instance = null;
        super.onDestroy();
    }

    public static boolean isPlaying() {
        // False when no service exists, no player is held, or the player is still preparing.
        return instance != null && instance.player != null && instance.player.isPlaying();
    }

    /**
     * Makes the radio current and plays it on the running service.
     */
    public static void play(Context context, Radio radio, int mode) {
        currentRadio = radio;
        // Requires the service to be created; before that, instance is null.
        instance.startPlayback();
    }

    public void startPlayback() {
        stopPlayback();
        player = new MediaPlayer();
        try {
            // A failing setDataSource is only printed, and the unprepared player stays held.
            player.setDataSource(currentRadio.url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.release();
            // Cleared so isPlaying reports false and a second call does nothing.
            player = null;
        }
    }
}
