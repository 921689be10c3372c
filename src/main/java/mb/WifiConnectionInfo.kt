/*
 * Tracks the phone's Wi-Fi link. init registers a ConnectivityManager callback for Wi-Fi networks
 * that pushes true or false into a shared BehaviorSubject, which getWifi exposes. current reads
 * the active network's capabilities on demand. With Wi-Fi active, it returns the SSID and the IPv4
 * address from WifiManager.
 */
package mb

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import com.telnevio.nhhttplib.HttpApplication
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The phone's Wi-Fi link: once init() ran, getWifi() tells when it comes up (true) or goes
 * (false); current() gives its name and the phone's IPv4 address on it, or null without Wi-Fi.
 */
class WifiConnectionInfo(val ssid: String?, val localAddress: String?) {

    /**
     * The state here is shared by all callers in the process.
     */
    companion object {
        /**
         * A BehaviorSubject replays the last state to new subscribers. Before the first callback
         * it emits nothing.
         */
        private val wifi = BehaviorSubject.create<Boolean>()

        /**
         * Looked up from HttpApplication's instance on every call.
         */
        private fun connectivity() =
            HttpApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        /**
         * getWifi emits only after init has run.
         */
        fun init() {
            val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
            // The request matches only networks with Wi-Fi transport, so mobile data never fires
            // these callbacks.
            connectivity().registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = wifi.onNext(true)

                override fun onLost(network: Network) = wifi.onNext(false)
            })
        }

        fun getWifi(): Observable<Boolean> = wifi

        fun current(): WifiConnectionInfo? {
            val capabilities = connectivity().run { getNetworkCapabilities(activeNetwork) }
            // No active network (null capabilities) or a non-Wi-Fi active network gives null.
            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true) return null
            val wifiManager = HttpApplication.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            // the address comes least significant byte first
            val ip = info.ipAddress
            val address = (0..3).joinToString(".") { ((ip shr (8 * it)) and 0xff).toString() }
            // The SSID comes quoted; for example, "\"Home\"" becomes Home.
            return WifiConnectionInfo(info.ssid?.removeSurrounding("\""), address)
        }
    }
}
