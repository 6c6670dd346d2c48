package dialogs

import android.app.AlertDialog
import com.telvanex.radio.burundi.activities.MainActivity

// The error dialog of the session: one at a time; a message asked for while one shows is only
// marked pending.
class SessionState {

    var dialog: AlertDialog? = null
    var showing = false
    var pending = false
    var lastShownTime = 0L

    fun showDialog(activity: MainActivity, message: String) {
        if (showing) {
            // This only sets a flag: nothing here shows the second message later.
            pending = true
            return
        }
        showing = true
        lastShownTime = System.currentTimeMillis()
        dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                // Any dismissal (OK, back or cancel) resets all three fields, so the next call
                // shows a new dialog.
                showing = false
                pending = false
                dialog = null
            }
            .show()
    }
}
