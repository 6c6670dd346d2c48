package theme

import android.app.UiModeManager
import com.telvanex.radio.burundi.activities.MyApplication

object NightModeDelegate {

    // 2 is night, 1 is day, as UiModeManager counts them.
    fun setNightMode(mode: Int) {
        // Needs API 31 and a created application; otherwise this throws.
        MyApplication.instance!!.getSystemService(UiModeManager::class.java)!!.setApplicationNightMode(mode)
    }
}
