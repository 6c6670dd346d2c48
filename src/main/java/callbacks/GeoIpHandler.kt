package callbacks

import android.util.Log
import com.nitesh.ipinfo.lib.GeoServices
import com.telvanex.radio.burundi.activities.MyApplication

// Answer of the geo-IP lookup started by the application.
class GeoIpHandler(val app: MyApplication) : GeoServices.Callback {

    /**
     * Stays null until a lookup succeeds; a failure is only logged and keeps the previous value.
     */
    var countryCode: String? = null

    override fun onSuccess(countryCode: String) {
        this.countryCode = countryCode
    }

    override fun onFailure(message: String) {
        Log.w("GeoIpHandler", message)
    }
}
