// Stand-in for the ads service-connected task: no network; see README.
package ads;

import android.os.IBinder;
import com.google.android.gms.internal.ads.zzfwe;
import connection.ServiceConnectionDispatcher;

public final class ConnectRunnable implements Runnable {
    private final ServiceConnectionDispatcher dispatcher;
    private final IBinder binder;

    public ConnectRunnable(ServiceConnectionDispatcher dispatcher, IBinder binder) {
        this.dispatcher = dispatcher;
        this.binder = binder;
    }

    @Override
    public void run() {
        ((zzfwe) dispatcher.getTarget()).binder = binder;
    }
}
