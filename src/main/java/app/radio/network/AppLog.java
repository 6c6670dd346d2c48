/*
 * Sends each message to Android's debug log under the given tag.
 */
package app.radio.network;

import android.util.Log;

public final class AppLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
