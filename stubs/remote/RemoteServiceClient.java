// Stand-in for a remote service client: no network; see README.
package remote;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class RemoteServiceClient {
    public final Logger logger = new Logger();
    public IBinder binder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }

    public static class Logger {
        public void info(String format, Object... args) {
            android.util.Log.i("RemoteServiceClient", String.format(format, args));
        }
    }
}
