/*
 * Returns the last Wi-Fi scan's results from the system WifiManager through one shared instance.
 */
package wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

/** The Wi-Fi networks the phone saw in its last scan. */
class WifiHelper private constructor() {

    /**
     * The service comes from the application context, whatever context is passed in; a null
     * scanResults becomes an empty list.
     */
    fun getScanResults(context: Context): List<ScanResult> =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).scanResults ?: emptyList()

    companion object {
        private val instance = WifiHelper()

        @JvmStatic
        fun getInstance(): WifiHelper? = instance
    }
}
