// Stand-in for a remote service-connected task: no network; see README.
package remote;

import android.os.IBinder;
import connection.ServiceConnectionDispatcher;

public class RemoteConnectedTask implements Runnable {
    private final ServiceConnectionDispatcher dispatcher;
    private final IBinder binder;

    public RemoteConnectedTask(ServiceConnectionDispatcher dispatcher, IBinder binder) {
        this.dispatcher = dispatcher;
        this.binder = binder;
    }

    @Override
    public void run() {
        ((RemoteServiceClient) dispatcher.getTarget()).binder = binder;
    }
}
