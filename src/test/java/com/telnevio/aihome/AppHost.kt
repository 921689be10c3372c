/*
 * Stands in for the system in tests. Creating a host resets process-wide state. After that,
 * runUntil repeatedly starts whatever services and activities the app requested, advances the main
 * looper and polls a condition. Activities it launches are kept with their controllers, so later
 * intents can finish them or deliver newIntent, following CLEAR_TASK, CLEAR_TOP and launch modes
 * against the ProcessHooks list of live activities. logIn, waitFor and tap build on the same
 * looper stepping.
 */
package com.telnevio.aihome

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.scene.Broadcaster
import com.kongzue.dialogx.DialogX
import com.telnevio.aihomelib.service.NAService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import unnamed.ProcessHooks
import java.io.File
import java.time.Duration

/**
 * Plays the system's part for the app under Robolectric: runs the services and activities the
 * app starts, binds the services, lets time pass, and can write what the screen shows as PNGs.
 */
class AppHost {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    private val shadow = shadowOf(app)
    /**
     * Only activities launched through this host have controllers here; others can be finished but
     * not destroyed or given new intents.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()
    /**
     * Follows the last resumed activity; it is not cleared when that activity is destroyed.
     */
    var top: Activity? = null
        private set

    init {
        // process-wide state: a test's process starts with no activities, no services and DialogX on this app
        ProcessHooks.tracker.activities.clear()
        running.forEach { it.destroy() }
        running.clear()
        DialogX.init(app)
        // the host's media player takes every sound the app plays
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // This callback only tracks top; ProcessHooks keeps the full list of live activities.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                top = activity
            }

            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activity, intent).setup().also { controllers[it.get()] = it }.get()

    /**
     * With the SDKs started (initSDK, as after consent): once the services are bound, logs in as
     * the login screen does and waits for the pages' reload signal, the user's home loaded.
     */
    fun logIn(phone: String, password: String) {
        // Services bind only through startRequested, so this poll both starts them and waits for
        // them.
        runUntil(5_000) { app.mService != null && app.shService != null }
        // Subscribed before the login, so a reload signal sent during it is not missed.
        val loaded = Broadcaster.instance.events().test()
        (app.mService as NAService).loginByPw(phone, password).blockingSubscribe()
        // check throws IllegalStateException with this message when no signal comes within 10 s.
        check(runUntil(10_000) { loaded.values().isNotEmpty() }) { "the home did not load" }
    }

    /** Runs for up to timeoutMs (app time and real time), until done says so. */
    fun runUntil(timeoutMs: Long, done: () -> Boolean): Boolean {
        // The deadline is in real time. Each round also advances the app clock by 100 ms and
        // sleeps 20 ms so that network threads can answer, so app time can run well ahead of real
        // time. A condition that never holds, such as { false }, makes this a fixed wait that
        // returns false.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            startRequested()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Starts the services and activities the app asked for. */
    private fun startRequested() {
        while (true) {
            // Each started intent is taken only once; an intent that resolves to no service is
            // dropped and the loop goes on.
            val intent = shadow.nextStartedService ?: break
            val info = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Service>
            // There is one controller per service type: a second start or bind reuses it instead
            // of creating another instance.
            if (running.none { type.isInstance(it.get()) }) {
                val service = Robolectric.buildService(type, intent).create().also { running += it }.get()
                // Registers the binder, so the app's bindService calls connect to this instance.
                shadow.setComponentNameAndServiceForBindService(ComponentName(app, type), service.onBind(intent))
            }
            // the shadow lists binds too: the app binds by class and starts by action, and a bind starts nothing
            if (intent.component == null) running.first { type.isInstance(it.get()) }.get().onStartCommand(intent, 0, 1)
        }
        // the shadow hands the last started first; the screens come up in the order they were asked for
        for (intent in generateSequence { shadow.nextStartedActivity }.toList().asReversed()) {
            // Intents without a component, such as system settings actions, are consumed but not
            // launched.
            val name = intent.component?.className ?: continue
            val alive = ProcessHooks.tracker.activities
            // toList copies the list, since destroying activities can remove them from it during
            // the loop.
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) finish(alive.toList())
            // CLEAR_TOP: the screens above the one there go; a single-top one takes the intent
            val there = alive.lastOrNull { it.javaClass.name == name && !it.isFinishing }
            // Example: with alive [Main, A, B], a CLEAR_TOP intent for Main finishes B and then A.
            // A standard Main without SINGLE_TOP is then finished too, and a new Main is launched.
            if (there != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
                finish(alive.drop(alive.indexOf(there) + 1))
                val launchMode = app.packageManager.getActivityInfo(ComponentName(app, name), 0).launchMode
                // Any launch mode other than standard, or the SINGLE_TOP flag, keeps the existing
                // instance and hands it the intent.
                if (launchMode != ActivityInfo.LAUNCH_MULTIPLE || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                    controllers[there]?.newIntent(intent)
                    continue
                }
                finish(listOf(there))
            }
            @Suppress("UNCHECKED_CAST")
            launch(Class.forName(name) as Class<Activity>, intent)
        }
    }

    /** Finishes and destroys the given screens, the top one first. */
    private fun finish(activities: List<Activity>) {
        // Reversed, so the topmost screen goes first.
        for (activity in activities.reversed()) {
            activity.finish()
            controllers.remove(activity)?.pause()?.stop()?.destroy()
        }
    }

    private companion object {
        /** The services started; a new host ends those of the test before, which would otherwise go on answering. */
        val running = mutableListOf<ServiceController<out Service>>()
    }

    /** Writes what the top screen shows (with its dialogs) to file as a PNG. */
    fun capture(file: File) {
        // Nothing is written while no activity has resumed or it has no window.
        val view: View = top?.window?.decorView ?: return
        // createBitmap rejects zero sizes, so a view that is not yet laid out is captured as one
        // pixel.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Idles the main thread until the condition holds (replies arrive on OkHttp's threads). */
fun waitFor(what: String, condition: () -> Boolean) {
    // 400 rounds with at least 25 ms of sleep each give about ten seconds before the
    // AssertionError naming what was awaited.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out waiting for $what")
}

/** A tap, past the click throttle's window. */
fun tap(view: View) {
    // Moves the system clock on by 2 s before the click, then runs what the click queued.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
