// Stand-in for Volley.newRequestQueue as the app inlines it: see README.
package factory;

import android.content.Context;
import requests.RequestQueue;

public class RequestQueueFactory {
    public static RequestQueue create(Context context) {
        RequestQueue queue = new RequestQueue();
        queue.start();
        return queue;
    }
}
