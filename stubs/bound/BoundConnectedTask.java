// Stand-in for a bound service-connected task: no network; see README.
package bound;

import android.os.IBinder;
import connection.ServiceConnectionDispatcher;

public class BoundConnectedTask extends remote.RemoteConnectedTask {
    public BoundConnectedTask(ServiceConnectionDispatcher dispatcher, IBinder binder) {
        super(dispatcher, binder);
    }
}
