// Stand-in for a bound service-disconnected task: no network; see README.
package bound;

import connection.ServiceConnectionDispatcher;

public class BoundDisconnectedTask extends remote.RemoteDisconnectedTask {
    public BoundDisconnectedTask(int type, ServiceConnectionDispatcher dispatcher) {
        super(type, dispatcher);
    }
}
