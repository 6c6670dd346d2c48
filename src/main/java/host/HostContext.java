package host;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;

import com.telvanex.radio.burundi.services.RadioPlayerService;

import connection.ServiceConnectionDispatcher;

/**
 * Base of the app's screens: binds the player service with the screen's dispatcher type and
 * unbinds when the screen goes.
 */
public class HostContext extends Activity {
    private ServiceConnection connection;

    protected void bindPlayer(int type) {
        connection = new ServiceConnectionDispatcher(type, this);
        // BIND_AUTO_CREATE starts the service if it is not running. The dispatcher gets the binder
        // once it connects.
        bindService(new Intent(this, RadioPlayerService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // The connection is null when bindPlayer never ran, and unbinding something never bound
        // throws IllegalArgumentException.
        if (connection != null) {
            unbindService(connection);
        }
        super.onDestroy();
    }
}
