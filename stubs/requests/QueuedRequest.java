// Stand-in for Volley's Request as the app inlines it: see README.
package requests;

import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public abstract class QueuedRequest implements Comparable<QueuedRequest> {
    public final String url;
    public RequestQueue requestQueue;
    public int sequence;
    public boolean shouldCache = true;
    public String cacheKey;
    public int timeoutMs = 2500;
    public int connectTimeoutMs = 2500;

    public QueuedRequest(String url) {
        this.url = url;
        cacheKey = url;
    }

    public void addMarker(String marker) {
        if (VolleyLog.DEBUG) VolleyLog.v("%s %s", marker, url);
    }

    protected abstract void deliverResponse(String body);

    protected abstract void deliverError(VolleyError error);

    // For the queue (another package): result is the body String or a VolleyError.
    public final void deliver(Object result) {
        if (result instanceof VolleyError e) deliverError(e);
        else deliverResponse((String) result);
    }

    @Override
    public int compareTo(QueuedRequest other) {
        // Volley compares priority before sequence; this stub has no priority.
        return Integer.compare(sequence, other.sequence);
    }
}
