// Stand-in for Volley.newRequestQueue as the app inlines it: see README.
package factory;

import android.content.Context;
import g1.u5f53u7136u5566;

public class RequestQueueFactory {
    public static u5f53u7136u5566 create(Context context) {
        u5f53u7136u5566 queue = new u5f53u7136u5566();
        queue.start();
        return queue;
    }
}
