// Stand-in for the ads service-disconnected task: no network; see README.
package ads;

import com.google.android.gms.internal.ads.zzfwe;
import connection.ServiceConnectionDispatcher;

public final class DisconnectRunnable implements Runnable {
    private final ServiceConnectionDispatcher dispatcher;

    public DisconnectRunnable(int type, ServiceConnectionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        ((zzfwe) dispatcher.getTarget()).binder = null;
    }
}
