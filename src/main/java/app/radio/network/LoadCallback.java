/*
 * Receives load errors; CategoryRequest also sends unparseable bodies here.
 */
package app.radio.network;

import com.android.volley.VolleyError;

public interface LoadCallback {
    void onLoadError(VolleyError error);
}
