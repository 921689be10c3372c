/*
 * A single test uses AppHost's runUntil loop as a screen watcher. Each round it names the top
 * screen, captures it when the name changes, and taps any visible confirm button, until
 * MainActivity is on top. It then taps through the login screens with the tap helper. Before each
 * later capture it uses runUntil with a condition that never holds as a fixed pause. Captures are
 * numbered in order, so the files sort in the order shown.
 */
package com.telnevio.aihome

import android.view.View
import android.view.ViewGroup
import cloud.CloudServer
import com.google.android.material.tabs.TabLayout
import com.telnevio.aihome.ui.login.LauncherActivity
import com.telnevio.aihome.ui.login.LoginByCodeActivity
import com.telnevio.aihome.ui.login.LoginByPasswordActivity
import com.telnevio.aihome.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app from its launcher under Robolectric against the cloud
 * stand-in, agrees to the privacy policy as a user would, and writes a PNG of each screen shown
 * under target/screens until the launcher has handed over to the main screen; then logs in with
 * the demo account and writes the home, its Living room zone, and the smart and mine tabs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun run() {
        val host = AppHost()
        // Screens from earlier runs are removed, so only this run's files remain.
        val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var shown = ""
        var count = 0
        host.launch(LauncherActivity::class.java)
        host.runUntil(30_000) {
            val top = host.top ?: return@runUntil false
            // The name includes the decor view's child count, so a view added on top of the same
            // activity, such as a dialog, counts as a new screen: LauncherActivity-1 becoming
            // LauncherActivity-2.
            val screen = top.javaClass.simpleName + "-" + (top.window.decorView as ViewGroup).childCount
            if (screen != shown) {
                shown = screen
                // ++count numbers the file before it is written: the third screen, named X, goes
                // to 03-X.png.
                host.capture(File(dir, "%02d-%s.png".format(++count, screen)))
                println("[start] screen $count: $screen")
            }
            // Clicking every visible btn_sure agrees to the consent and to any other confirm
            // dialog along the way.
            top.window.decorView.findViewById<View>(R.id.btn_sure)?.takeIf { it.isShown }?.performClick()
            top is MainActivity
        }
        host.capture(File(dir, "%02d-main.png".format(++count)))

        // then logs in as the demo user would: the home's "Click to login", then by password
        tap(host.top!!.window.decorView.findViewById(R.id.btn_sure))
        host.runUntil(5_000) { host.top is LoginByCodeActivity }
        tap((host.top as LoginByCodeActivity).binding.btnPasswordLogin)
        host.runUntil(5_000) { host.top is LoginByPasswordActivity }
        with((host.top as LoginByPasswordActivity).binding) {
            cetMobilePhone.text = "13800000000"
            cetPassword.text = "abc12345"
            cbPrivacy.isChecked = true
            host.capture(File(dir, "%02d-login.png".format(++count)))
            tap(btnPasswordLogin)
        }
        host.runUntil(20_000) { host.top is MainActivity && host.app.shService.devices.isNotEmpty() }
        // A condition that never holds gives a fixed pause of 3 s, so queued work runs before the
        // capture.
        host.runUntil(3_000) { false }
        host.capture(File(dir, "%02d-home.png".format(++count)))
        val main = host.top as MainActivity
        // The announcement dialog, when shown, is closed so it does not cover the zone tabs.
        main.announcementDialog?.customView?.findViewById<View>(R.id.btn_sure)?.let(::tap)
        val zones = main.findViewById<TabLayout>(R.id.tl_zone)
        (0 until zones.tabCount).map { zones.getTabAt(it)!! }.first { it.text == "Living room" }.select()
        host.runUntil(3_000) { false }
        host.capture(File(dir, "%02d-zone.png".format(++count)))
        for ((tab, name) in listOf(main.binding.clBottom.rbSmart to "smart", main.binding.clBottom.rbMine to "mine")) {
            tap(tab)
            host.runUntil(3_000) { false }
            host.capture(File(dir, "%02d-$name.png".format(++count)))
        }
    }

    companion object {
        init {
            // Runs once, when the class is initialised, so the address is set before the test
            // starts the app.
            val cloud = CloudServer.start(0)
            cloud.seedDemo()
            System.setProperty("aihome.server.url", cloud.url())
        }
    }
}
