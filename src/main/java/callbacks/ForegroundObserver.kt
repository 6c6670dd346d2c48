/*
 * Sets inForeground true when the observed owner starts and false when it stops.
 */
package callbacks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telvanex.radio.burundi.activities.MyApplication

// Tells whether the app's process is in the foreground.
class ForegroundObserver(val app: MyApplication) : DefaultLifecycleObserver {

    /**
     * False until the first onStart arrives.
     */
    var inForeground = false

    override fun onStart(owner: LifecycleOwner) {
        inForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        inForeground = false
    }
}
