/*
 * Runs the app's start from LauncherActivity through AppHost against one CloudServer per class.
 * The server is seeded with an account whose apartment holds one device. The tests cover agreeing
 * to the privacy consent, declining it, and a later launch that must log in again from the stored
 * login. Each test builds its own host, which resets the activities and services left by the test
 * before.
 */
package com.telnevio.aihome

import android.view.View
import app.ads.AdSettings.AdSettingsStore
import cloud.CloudServer
import com.telnevio.aihome.ui.login.LauncherActivity
import com.telnevio.aihome.ui.main.MainActivity
import com.telnevio.aihomelib.service.NAService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import java.io.File

/** The app's start, from the launcher, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstLaunchAsksConsentThenStartsTheSdksShowsTheThemeAndEntersMain() {
        val host = AppHost()
        host.launch(LauncherActivity::class.java)
        // Polls until the consent dialog's confirm button is shown.
        assertTrue("consent shows", host.runUntil(8_000) { host.agree() != null })

        host.agree()!!.performClick()

        assertTrue("enters main", host.runUntil(20_000) { host.top is MainActivity })
        // The agreement is recorded in AdSettingsStore once the user agrees.
        assertTrue(AdSettingsStore.isPrivacyAgreed(null))
        assertTrue("both services bound", host.app.mService is NAService && host.app.shService != null)
        val theme = host.app.getExternalFilesDir("theme")!!
        // The theme's files end up unpacked in the external files directory.
        assertTrue("theme downloaded, checked and unpacked", File(theme, "bg_launcher.png").exists())
    }

    @Test
    fun decliningConsentEndsTheApp() {
        val host = AppHost()
        val launcher = host.launch(LauncherActivity::class.java)
        assertTrue(host.runUntil(8_000) { host.agree() != null })

        launcher.window.decorView.findViewById<View>(R.id.btn_cancel).performClick()

        assertTrue(launcher.isFinishing)
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun laterLaunchWithAStoredLoginLogsInAgainAndEntersMain() {
        val host = AppHost()
        // what the first launch left: consent given, SDKs started, a login stored
        AdSettingsStore.agreePrivacy(null)
        host.app.initSDK()
        assertTrue(host.runUntil(5_000) { host.app.mService != null })
        val service = host.app.mService as NAService
        service.loginByPw(PHONE, PASSWORD).blockingSubscribe()
        // Clearing the user info and resetting the smart-home service leaves only the stored
        // login, so the launcher has to log in again by itself.
        service.setUserInfo(null)
        host.app.shService.resetAll()

        host.launch(LauncherActivity::class.java)

        assertTrue("enters main", host.runUntil(20_000) { host.top is MainActivity })
        assertNotNull("logged in again", service.userInfo)
        assertEquals(PHONE, service.userInfo!!.mobilePhone)
        // The device list fills only after the login, so it is polled.
        assertTrue("the home's devices", host.runUntil(10_000) { host.app.shService.devices.map { it.name } == listOf("Ceiling light") })
    }

    /**
     * Returns the confirm button only while it is shown, so polling waits for the dialog and not
     * just for the view in the layout.
     */
    private fun AppHost.agree(): View? = top?.window?.decorView?.findViewById<View>(R.id.btn_sure)?.takeIf { it.isShown }

    companion object {
        const val PHONE = "13800000000"
        const val PASSWORD = "abc12345"
        private lateinit var cloud: CloudServer

        @JvmStatic
        @BeforeClass
        fun startCloud() {
            cloud = CloudServer.start(0)
            cloud.addAccount(PHONE, PASSWORD)
            cloud.addDevice(cloud.addApartment(PHONE, "Home", true, "Living room"), 1, "Ceiling light", "Living room", false)
            // Set before any test starts the SDKs, which read the address at that point.
            System.setProperty("aihome.server.url", cloud.url())
        }

        @JvmStatic
        @AfterClass
        fun stopCloud() = cloud.stop()
    }
}
