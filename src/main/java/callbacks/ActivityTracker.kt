/*
 * As activity lifecycle callbacks, points the application's currentActivity at the newest created
 * or resumed activity and clears it when that activity is destroyed.
 */
package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.telvanex.radio.burundi.activities.MyApplication

// Keeps the application's currentActivity on the activity in front.
class ActivityTracker(val type: Int, val app: MyApplication) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        app.currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        app.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying an activity that is no longer current leaves the newer one in
        // place.
        if (app.currentActivity === activity) {
            app.currentActivity = null
        }
    }
}
