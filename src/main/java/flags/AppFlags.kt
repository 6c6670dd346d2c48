/*
 * Reports whether the app's own entry is enabled, according to ApplicationInfo.
 */
package flags

import android.content.Context

object AppFlags {

    fun isEnabled(context: Context): Boolean = context.applicationInfo.enabled
}
