// Stand-in for Room's invalidation service proxy: no IPC; see README.
package connection;

import android.os.IBinder;

public class InvalidationServiceProxy {
    public IBinder remote;
}
