// Stand-in for Volley's VolleyLog as the app inlines it: see README.
package g1;

import android.util.Log;
import java.util.Locale;

public class u6731u7269u534eu6821u957f {
    public static boolean ʻ = Log.isLoggable("Volley", Log.VERBOSE);

    public static void ʾ(String format, Object... args) {
        Log.v("Volley", String.format(Locale.US, format, args));
    }
}
