/*
 * Drives the app's platform integrations under Robolectric against a shared CloudServer. It covers
 * the mini-program host (UniMpHost over DCUniMPSDK) with its native events, the WeChat launcher
 * and entry activity, and push notifications. setUp starts the SDKs for each test, while the cloud
 * and its server address property are set once for the class. The first test needs a real login
 * through AppHost; the other two use only the application and the SDKs.
 */
package app.platform

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper.getMainLooper
import app.notification.NotificationDispatcher
import app.webapi.RcsWebApi
import cloud.CloudServer
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.telnevio.aihome.AppHost
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.wxapi.WXEntryActivity
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhcommunitylib.model.NHPayloadType
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import io.dcloud.feature.sdk.DCUniMPSDK
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The platform jobs: the mini-program host, the WeChat entry and push, with the SDKs' stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PlatformJobsTest {
    private lateinit var app: MainApplication

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MainApplication
        // Reads the server address property that was set when the companion's cloud was created.
        app.initSDK()
    }

    @Test
    fun miniProgramOpensAPageAndItsEventsGetNativePagesAndData() {
        cloud.addAccount(PHONE, PASSWORD)
        cloud.addDevice(cloud.addApartment(PHONE, "Home", true, "Living room"), 1, "Ceiling light", "Living room", false)
        val host = AppHost()
        host.logIn(PHONE, PASSWORD)
        // the RCS token works: the device types came with it
        assertTrue(host.runUntil(5_000) { app.shService.propertyList.isNotEmpty() })
        val sdk = DCUniMPSDK.getInstance()

        UniMpHost.instance.openApp("/pages/index")
        // The latest opened configuration carries the path and the extra data passed to the
        // mini-program.
        val opened = sdk.opened.last()
        assertEquals("/pages/index", opened.configuration.path)
        // The SaaS header carries the NAService token as it is, while the RCS header below adds
        // the Bearer prefix.
        assertEquals((app.mService as NAService).token!!.token, opened.configuration.extraData.getJSONObject("setSaasReqHeader").getString("Authorization"))
        assertEquals("Bearer ${RcsWebApi.instance.token}", opened.configuration.extraData.getJSONObject("setRcsReqHeader").getString("Authorization"))

        var reply: Any? = null
        // The reply arrives through the callback and is read back as JSON that holds the current
        // apartment.
        sdk.sendNativeEvent(opened.appid, "getCurApartment", "{}") { reply = it }
        assertEquals("Home", JSONObject(reply.toString()).getJSONObject("apartmentInfo").getString("apartmentName"))

        sdk.sendNativeEvent(opened.appid, "goToNativePages", "{\"path\":\"addEZVIZ\"}", null)
        // nextStartedActivity hands out each started intent only once, so each check reads the
        // screen that the event just before it asked for.
        assertEquals("com.telnevio.aihome.ui.camera.AddCameraStep1Activity", shadowOf(app).nextStartedActivity.component!!.className)
        sdk.sendNativeEvent(opened.appid, "goToNativePages", "{\"path\":\"homePage\"}", null)
        assertEquals("com.telnevio.aihome.ui.main.MainActivity", shadowOf(app).nextStartedActivity.component!!.className)
        // Going to the home page also closes the mini-program.
        assertFalse(opened.isRunning)
    }

    @Test
    fun weChatIsAbsentAndItsResponseClosesTheEntry() {
        // With no WeChat present, the launcher shows a toast instead of launching.
        WeChatLauncher.getInstance().launchMiniProgram("gh_mini", "pages/index", 0)
        assertEquals("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1", ShadowToast.getTextOfLatestToast())

        // a response as the WeChat app sends it back
        val extras = Bundle().also { WXLaunchMiniProgram.Resp().apply { extMsg = "ok" }.toBundle(it) }
        val intent = Intent(app, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "weixin://")
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin://", 1, "com.tencent.mm"))
        // The entry activity handles the response during setup and finishes itself.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun pushedNotificationShowsAndItsPayloadReachesTheDispatcher() {
        // Subscribed before delivery, so the payload is caught.
        val payloads = NotificationDispatcher.payloadReceived().test()
        PushServiceFactory.deliver(app, "Alarm", "The door opened", mapOf("type" to "2", "time" to "1"))
        // Posting the notification is queued on the main thread, and idling runs it.
        shadowOf(getMainLooper()).idle()

        // single() also asserts that exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Alarm", shown.extras.getString(Notification.EXTRA_TITLE))
        // A message with type "2" is expected to arrive as a DeviceWarning payload.
        payloads.assertValue { it.type == NHPayloadType.DeviceWarning }
    }

    private companion object {
        const val PHONE = "13800000000"
        const val PASSWORD = "abc12345"

        /** One stand-in for the class: the app reads its address when its SDKs start. */
        val cloud: CloudServer = CloudServer.start(0).also { System.setProperty("aihome.server.url", it.url()) }
    }
}
