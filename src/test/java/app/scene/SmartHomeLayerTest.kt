package app.scene

import app.download.FileUtils
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.scene.DeviceActions.observeGatewayInfo
import app.webapi.SmartHomeWebApi
import cloud.CloudServer
import cloud.GatewayServer
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.telnevio.nhhttplib.HttpApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import store.AppStore

/** SmartHomeService finds the home gateway on Wi-Fi (J2), against the cloud and gateway stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SmartHomeLayerTest.App::class)
class SmartHomeLayerTest {

    class App : HttpApplication() {
        override fun isMainProcess() = true
    }

    private lateinit var cloud: CloudServer
    private lateinit var home: String
    private lateinit var controller: ServiceController<SmartHomeService>
    private lateinit var service: SmartHomeService

    @Before
    fun setUp() {
        cloud = CloudServer.start(0)
        cloud.addAccount(PHONE, PASSWORD)
        home = cloud.addApartment(PHONE, "Home", true, "Living room", "Bedroom")
        SmartHomeWebApi.initialize("appId", cloud.url(), 0, "2.2.0", 2505292, "uuid")
        AppStore.session.getCurrent().setTokenValue(login())
        controller = Robolectric.buildService(SmartHomeService::class.java).create()
        service = controller.get()
        service.gatewayId = home
    }

    @After
    fun tearDown() {
        controller.destroy()
        cloud.stop()
    }

    @Test
    fun findsTheGatewayOnWifiAndLogsInToItLocally() {
        val gateway = GatewayServer.start(cloud, home)
        try {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
            controller.startCommand(0, 1)
            service.observeGatewayInfo().blockingLast()

            service.sendSearch()
            val deadline = System.currentTimeMillis() + 15_000
            while (SmartHomeWebApi.instance.auth == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
            }

            // gateway calls now go to the gateway found, with its LAN token
            assertEquals(gateway.location(), SmartHomeWebApi.instance.recvMsg?.LOCATION)
            assertEquals(gateway.loginToken(), SmartHomeWebApi.instance.auth)
        } finally {
            gateway.stop()
        }
    }

    /** Signs in on the stand-in's login route and returns the token. */
    private fun login(): String {
        val body = JSONObject().put("mobilePhone", PHONE).put("password", FileUtils.digestHex(PASSWORD)).toString()
        val request = Request.Builder().url(cloud.url() + "/users/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val reply = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        return reply.getJSONObject("result").getJSONObject("tokenInfo").getString("token")
    }

    private companion object {
        const val PHONE = "13800000000"
        const val PASSWORD = "abc12345"
    }
}
