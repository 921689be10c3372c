/*
 * Checks that after a password login on Wi-Fi the smart-home layer finds the LAN gateway server
 * and logs in to it, so that gateway calls go local. Each test gets its own CloudServer with one
 * account and a two-room apartment, and the gateway is started for that apartment's id. The server
 * address property is set before the test starts the SDKs.
 */
package app.scene

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.webapi.SmartHomeWebApi
import cloud.CloudServer
import cloud.GatewayServer
import com.telnevio.aihome.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** SmartHomeService finds the home gateway on Wi-Fi after a login, against the cloud and gateway stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SmartHomeLayerTest {
    private lateinit var cloud: CloudServer
    private lateinit var home: String

    @Before
    fun setUp() {
        cloud = CloudServer.start(0)
        cloud.addAccount(PHONE, PASSWORD)
        home = cloud.addApartment(PHONE, "Home", true, "Living room", "Bedroom")
        // Set for each test, because each test has a new cloud on a new port.
        System.setProperty("aihome.server.url", cloud.url())
    }

    @After
    fun tearDown() = cloud.stop()

    @Test
    fun findsTheGatewayOnWifiAndLogsInToItLocally() {
        val gateway = GatewayServer.start(cloud, home)
        try {
            val host = AppHost()
            val connectivity = host.app.getSystemService(ConnectivityManager::class.java)
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            // Marks the active network as Wi-Fi before initSDK, so the layer sees Wi-Fi when it
            // starts.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
            host.app.initSDK()
            host.logIn(PHONE, PASSWORD)

            // A non-null auth marks the local login; the wait is long because both discovery and
            // the gateway login must finish.
            assertTrue(host.runUntil(15_000) { SmartHomeWebApi.instance.auth != null })
            // gateway calls now go to the gateway found, with its LAN token
            assertEquals(gateway.location(), SmartHomeWebApi.instance.recvMsg?.LOCATION)
            assertEquals(gateway.loginToken(), SmartHomeWebApi.instance.auth)
            assertTrue(host.app.shService.isLocalMode())
        } finally {
            // Stopped even when an assertion fails, so the gateway does not outlive the test.
            gateway.stop()
        }
    }

    private companion object {
        const val PHONE = "13800000000"
        const val PASSWORD = "abc12345"
    }
}
