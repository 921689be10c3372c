/*
 * Exercises MainActivity's home, smart and mine tabs under Robolectric, against one CloudServer
 * created once for the class in the companion object. Each setUp registers a fresh account
 * numbered from accounts, fills its home with two zones, two lights, a scene, an automation, two
 * ads and a message, logs in, and builds MainActivity. Helpers find the shown fragment, wait for
 * tabs and list rows, and confirm announcements. Tests tap views and check the effect both on
 * screen and in the server's recorded state. tearDown destroys the activity and waits for HTTP
 * calls still running, so they do not spill into the next test.
 */
package com.telnevio.aihome.ui.main

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import app.devicecontrol.page.HomeFragment
import app.devicecontrol.page.MineFragment
import app.devicecontrol.page.SmartSceneFragment
import app.devicecontrol.page.ZoneDeviceFragment
import app.webapi.SmartHomeWebApi
import cloud.CloudServer
import com.kyleduo.switchbutton.SwitchButton
import com.telnevio.aihome.AppHost
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.FragmentMainBinding
import com.telnevio.aihome.databinding.FragmentMineBinding
import com.telnevio.aihome.databinding.FragmentPageZoneBinding
import com.telnevio.aihome.databinding.FragmentSmartBinding
import com.telnevio.aihome.ui.setting.AccountActivity
import com.telnevio.aihome.ui.setting.SettingActivity
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhaihomelib.model.NHDevice
import java.time.Duration
import com.telnevio.aihome.tap
import com.telnevio.aihome.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock

/** The main screen's tabs, logged in, against a home of the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private lateinit var app: MainApplication
    private lateinit var phone: String
    private lateinit var home: String
    /**
     * Server ids of the rows setUp adds, read back through cloud in the tests.
     */
    private lateinit var light: String
    private lateinit var scene: String
    private lateinit var automation: String
    /**
     * A controller rather than the activity, so a test can tear it down and build a new one.
     */
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun setUp() {
        val host = AppHost()
        app = host.app
        // Each test gets its own phone on the shared server: the first test gets suffix 0, the
        // next suffix 1.
        phone = "1370000000${accounts++}"
        cloud.addAccount(phone, PASSWORD)
        home = cloud.addApartment(phone, "Sunny home", true, "Living room", "Bedroom")
        light = cloud.addDevice(home, 1, "Ceiling light", "Living room", false)
        cloud.addDevice(home, 1, "Bedside lamp", "Bedroom", true)
        scene = cloud.addScene(home, "All on", "Living room")
        cloud.addSceneAction(scene, light, "PowerSwitch", "1")
        automation = cloud.addAutomation(home, "Morning lights", true)
        // The home ad opens HOME_AD and the mine ad opens MINE_AD, as the tests check through
        // opened().
        cloud.addAd(home, 2, "DISPOSABLE", "Smart lock week", "ad/home.png", HOME_AD)
        cloud.addAd(home, 3, "PERMANENT", "Invite your family", "ad/mine.png", MINE_AD)
        // The message behind the mine tab's unread mark.
        cloud.addMessage(phone, "deviceWarning", "Socket: the power use is high", false)

        app.initSDK()
        host.logIn(phone, PASSWORD)
        // setup() runs the activity through create, start, resume and visible.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // After destroy and idling, this waits up to 100 × 20 ms = 2 s for the OkHttp dispatcher
        // to show no running calls.
        main.pause().stop().destroy()
        shadowOf(getMainLooper()).idle()
        val calls = SmartHomeWebApi.instance.httpClient.dispatcher
        repeat(100) { if (calls.runningCallsCount() > 0) Thread.sleep(20) }
    }

    /**
     * A getter, so it follows main after mainShowsItsTabs replaces the controller.
     */
    private val activity get() = main.get()

    /**
     * Null when another tab's fragment is current.
     */
    private inline fun <reified T> shown(): T? = activity.currentFragment as? T

    private fun RecyclerView.itemView(position: Int): View {
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Throws unless the home tab is the one shown.
     */
    private fun home() = shown<HomeFragment>()!!.mBinding as FragmentMainBinding

    /** The title of the announcement shown, which is then confirmed. */
    private fun announcement(): String {
        // Waits for the dialog to show. The confirm tap below dismisses it, so a later call waits
        // for the next announcement.
        waitFor("an announcement") { activity.announcementDialog?.isShow() == true }
        val dialog = activity.announcementDialog!!.customView!!
        val title = dialog.findViewById<TextView>(R.id.tv_title).text.toString()
        tap(dialog.findViewById(R.id.btn_sure))
        return title
    }

    /** The link the app opened last. */
    private fun opened() = shadowOf(app).nextStartedActivity.getStringExtra("intent_url")

    /** The zone page of the home page's tab named zone, once its devices are listed. */
    private fun zonePage(zone: String): FragmentPageZoneBinding {
        // Tabs appear only after the zones load. The tab index is also the page index in vp2Zone
        // and fragmentList.
        waitFor("the zone tabs") { (0 until home().tlZone.tabCount).any { home().tlZone.getTabAt(it)?.text == zone } }
        val index = (0 until home().tlZone.tabCount).first { home().tlZone.getTabAt(it)?.text == zone }
        home().vp2Zone.currentItem = index
        val page = shown<HomeFragment>()!!.fragmentList[index] as ZoneDeviceFragment
        // Waits for at least one device, so the returned binding already lists the zone.
        waitFor("the devices of $zone") { (page.mBinding.rvDevice.adapter?.itemCount ?: 0) > 0 }
        return page.mBinding
    }

    /**
     * Waits for each row in turn and reads its device name.
     */
    private fun FragmentPageZoneBinding.devices() = (0 until rvDevice.adapter!!.itemCount)
        .map { rvDevice.itemView(it).findViewById<android.widget.TextView>(R.id.tv_device_name).text.toString() }

    @Test
    fun mainShowsItsTabs() {
        assertTrue(shown<HomeFragment>() != null)
        assertEquals(View.GONE, activity.binding.clLoginTip.visibility)

        // Each bottom button swaps the fragment in front.
        tap(activity.binding.clBottom.rbSmart)
        assertTrue(shown<SmartSceneFragment>() != null)
        tap(activity.binding.clBottom.rbMine)
        assertTrue(shown<MineFragment>() != null)
        tap(activity.binding.clBottom.rbMain)
        assertTrue(shown<HomeFragment>() != null)

        // an announcement shows once: on the next start only a newer one shows
        assertEquals("Service update", announcement())
        cloud.addAnnouncement("New scenes", "Scenes can now run at sunset.")
        // A rebuilt MainActivity checks announcements again, and only the one added since shows.
        main.pause().stop().destroy()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("New scenes", announcement())
    }

    @Test
    fun homeListsEachZonesDevicesAndSwitchesOne() {
        waitFor("the apartment's name") { home().tvAsset.text == "Sunny home" }
        assertEquals(listOf("Bedside lamp"), zonePage("Bedroom").devices())
        val livingRoom = zonePage("Living room")
        assertEquals(listOf("Ceiling light"), livingRoom.devices())
        // the zone's scene tile shows its name beside the icon
        val sceneName = livingRoom.rvScene.itemView(0).findViewById<TextView>(R.id.tv_scene)
        assertEquals("All on", sceneName.text.toString())
        // A positive width shows the name is laid out beside the icon, not collapsed.
        assertTrue(sceneName.width > 0)

        val switch = livingRoom.rvDevice.itemView(0).findViewById<SwitchButton>(R.id.sb_device)
        // The light is added with its power off. After the tap, the test waits for the cloud
        // property, then the adapter's data, then a rebound row showing the switch on.
        assertEquals(false, switch.isChecked)
        tap(switch)
        waitFor("the light on in the cloud") { cloud.deviceProperty(light, "PowerSwitch") == "1" }
        waitFor("the light on on screen") {
            val shown = (livingRoom.rvDevice.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as NHDevice
            shown.property?.firstOrNull { it.identifier == "PowerSwitch" }?.value == "1"
        }
        assertTrue(livingRoom.rvDevice.itemView(0).findViewById<SwitchButton>(R.id.sb_device).isChecked)

        // The one-time ad appears asynchronously after the home loads.
        waitFor("the home's ad") { home().ivOneTimeAd.visibility == View.VISIBLE }
        tap(home().ivOneTimeAd)
        assertEquals(HOME_AD, opened())
    }

    @Test
    fun smartRunsASceneAndSwitchesAnAutomation() {
        tap(activity.binding.clBottom.rbSmart)
        val smart = shown<SmartSceneFragment>()!!.mBinding as FragmentSmartBinding
        // Both the manual and automatic lists must load before rows are tapped.
        waitFor("the scenes") { (smart.rvManualScene.adapter?.itemCount ?: 0) > 0 && (smart.rvAutoScene.adapter?.itemCount ?: 0) > 0 }

        tap(smart.rvManualScene.itemView(0).findViewById(R.id.iv_scene_execute))
        // The scene is created fresh in setUp, so its run count starts at 0 and one tap makes it
        // 1.
        waitFor("the scene's run in the cloud") { cloud.sceneRuns(scene) == 1 }
        waitFor("the light on") { cloud.deviceProperty(light, "PowerSwitch") == "1" }

        val enabled = smart.rvAutoScene.itemView(0).findViewById<SwitchButton>(R.id.sb_scene)
        // The automation is created enabled. One tap sets status 0, and a second, on the row
        // fetched again, sets it back to 1.
        assertTrue(enabled.isChecked)
        tap(enabled)
        waitFor("the automation off") { cloud.automationStatus(automation) == 0 }
        tap(smart.rvAutoScene.itemView(0).findViewById(R.id.sb_scene))
        waitFor("the automation on") { cloud.automationStatus(automation) == 1 }
    }

    @Test
    fun mineShowsTheAccountAndOpensSettingsAndAccount() {
        tap(activity.binding.clBottom.rbMine)
        val mine = shown<MineFragment>()!!.mBinding as FragmentMineBinding
        // The name is User plus the phone's last four digits; the first test's phone ends in 0000,
        // giving User0000.
        waitFor("the account's name") { mine.tvName.text == "User" + phone.takeLast(4) }
        // One apartment and the two lights setUp adds.
        assertEquals("1 homes, 2 devices", mine.tvDesc.text.toString())
        waitFor("the unread mark") { mine.ivUnread.visibility == View.VISIBLE }
        waitFor("the ad") { mine.banAd.descendants.any { it.id == R.id.iv_ad } }
        // The tap goes to the banner item holding the image, not the image itself.
        tap(mine.banAd.descendants.first { it.id == R.id.iv_ad }.parent as View)
        assertEquals(MINE_AD, opened())

        tap(mine.clAccount)
        // Screens started from the fragment are recorded on the application's shadow.
        assertEquals(AccountActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        tap(mine.tvSetting)
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun loggingOutClearsTheHome() {
        (app.mService as NAService).logout().blockingSubscribe()
        assertEquals(null, app.shService.currentApartment)
        assertTrue(app.shService.devices.isEmpty())
    }

    companion object {
        const val PASSWORD = "abc12345"
        const val HOME_AD = "https://www.example.com/smart-lock"
        const val MINE_AD = "https://www.example.com/family"
        /**
         * Kept in the companion, so it is not reset with each new test instance.
         */
        var accounts = 0

        /** One stand-in for the class: the app reads its address when the application starts. */
        val cloud: CloudServer = CloudServer.start(0).also {
            System.setProperty("aihome.server.url", it.url())
            // The announcement mainShowsItsTabs expects to see first.
            it.addAnnouncement("Service update", "The cloud service is updated on Sunday from 2:00 to 4:00.")
        }
    }
}
