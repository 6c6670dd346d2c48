// Stand-in for the Google Mobile Ads SDK's service connection owner: no network; see README.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class zzfwe {
    public final Logger logger = new Logger();
    public IBinder binder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }

    public static final class Logger {
        public void info(String format, Object... args) {
            android.util.Log.i("zzfwe", String.format(format, args));
        }
    }
}
