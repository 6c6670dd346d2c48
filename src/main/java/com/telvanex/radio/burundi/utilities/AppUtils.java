package com.telvanex.radio.burundi.utilities;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.radio.config.Config;

import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.utilities.encode.Decode;

import java.util.ArrayList;

public final class AppUtils {
    /**
     * Runs the target's onRefresh on the main thread after the delay.
     */
    public static void runDelayed(SwipeRefreshLayout.OnRefreshListener target, long delayMillis) {
        // Each call makes its own Handler, so the posted call cannot be cancelled from here.
        new Handler(Looper.getMainLooper()).postDelayed(target::onRefresh, delayMillis);
    }

    public static AdRequest getAdRequest() {
        return new AdRequest();
    }

    /**
     * The API's radio list; a query such as "&category=1" narrows it.
     */
    public static String radiosUrl(String query) {
        // query is appended unchanged, so it must start with "&"; an empty query lists every
        // radio.
        return Decode.decode(Config.BASE_URL) + "index.php/endpoint/radios/get?&X-API-KEY=" + Decode.decode(Config.API_KEY) + query;
    }

    /**
     * The radios of a JSON array answer, with an ad slot (a radio with every field empty) after
     * each third.
     */
    public static ArrayList<Radio> withAdSlots(Object response) {
        ArrayList<Radio> list = new ArrayList<>();
        // response must hold a JSON array of radios.
        Radio[] radios = new Gson().fromJson(response.toString(), Radio[].class);
        for (int i = 0; i < radios.length; i++) {
            list.add(radios[i]);
            // Adds a slot after the 3rd, 6th, ... radio: 7 radios give 9 rows, and fewer than 3
            // give none.
            if (i % 3 == 2) {
                list.add(new Radio("", "", "", "", ""));
            }
        }
        return list;
    }
}
