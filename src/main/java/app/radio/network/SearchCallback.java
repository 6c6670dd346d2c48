package app.radio.network;

import com.android.volley.VolleyError;

/**
 * Timeouts and error handler of the search screen's request.
 */
public interface SearchCallback {
    /**
     * Milliseconds; copied onto the request before it is queued.
     */
    int getTimeoutMillis();

    int getConnectTimeoutMillis();

    void onError(VolleyError error);
}
