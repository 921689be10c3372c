/*
 * Starts the SDKs only in the main process and only when the privacy agreement is already
 * recorded; otherwise initSDK must be called later. initSDK points the three web API clients at
 * the server before running the base start-up, then starts the UI and third-party libraries.
 */
package com.telnevio.aihome

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import app.ads.AdSettings
import app.log.Logger
import app.platform.UniMpHost
import app.platform.WeChatLauncher
import app.webapi.RcsWebApi
import app.webapi.SmartHomeWebApi
import app.webapi.YsWebApi
import com.hjq.toast.Toaster
import com.kongzue.dialogx.DialogX
import com.telnevio.aihomelib.NAApplication
import com.videogo.openapi.EZOpenSDK
import unnamed.ProcessHooks

/**
 * The app: starts the services (NAApplication) and, once the user has agreed to the privacy
 * policy, the SDKs and the web API clients, pointed at the server of the setting `server_url`
 * (the system property aihome.server.url, when set, takes its place).
 */
class MainApplication : NAApplication() {

    /** The class names of the activities alive now. */
    val activeActivities: List<String>
        get() = ProcessHooks.tracker.activities.map { it.javaClass.name }

    /**
     * Any other process of the app has a different name, so it skips initSDK in onCreate.
     */
    override fun isMainProcess() = Application.getProcessName() == packageName

    override fun onCreate() {
        super.onCreate()
        if (isMainProcess() && AdSettings.AdSettingsStore.isPrivacyAgreed(null)) {
            initSDK()
        }
    }

    @SuppressLint("HardwareIds")
    override fun initSDK() {
        val server = System.getProperty("aihome.server.url") ?: getString(R.string.server_url)
        // ANDROID_ID can be null; the web API then gets an empty string.
        val uuid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // All three clients share the one server address chosen above.
        SmartHomeWebApi.initialize("YOUR_APP_ID", server, 0, "2.2.0", 2505292, uuid)
        RcsWebApi.initialize(server)
        YsWebApi.initialize(server)
        // the log collector's adapters are added while other threads may be logging
        synchronized(Logger::class.java) { super.initSDK() }
        DialogX.init(this)
        Toaster.init(this)
        UniMpHost.init(this)
        EZOpenSDK.initLib(this, "YOUR_EZVIZ_APP_KEY")
        WeChatLauncher.Companion().init(this)
        initPush("", "", "", "", "aihome_push", getString(R.string.app_name))
    }
}
