package com.telvanex.radio.burundi.utilities;

import android.os.Handler;
import android.os.Looper;

import app.radio.widget.Refreshable;

import com.google.android.gms.ads.AdRequest;

public final class AppUtils {
    /**
     * Runs the target's onRefresh on the main thread after the delay.
     */
    public static void runDelayed(Refreshable target, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(target::onRefresh, delayMillis);
    }

    public static AdRequest getAdRequest() {
        return new AdRequest();
    }
}
