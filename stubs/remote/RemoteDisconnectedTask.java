// Stand-in for a remote service-disconnected task: no network; see README.
package remote;

import connection.ServiceConnectionDispatcher;

public class RemoteDisconnectedTask implements Runnable {
    private final ServiceConnectionDispatcher dispatcher;

    public RemoteDisconnectedTask(int type, ServiceConnectionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        ((RemoteServiceClient) dispatcher.getTarget()).binder = null;
    }
}
