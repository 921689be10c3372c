package com.telnevio.aihomelib.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.telnevio.nhcommunitylib.service.NHService

/**
 * The app's account service, the NHService the manifest declares (action
 * com.telnevio.aihomelib.service.NAService). Once started it announces itself with
 * ACTION_SERVICE_START, on which NAApplication binds it and keeps the LocalBinder's service.
 */
class NAService : NHService() {
    private val localBinder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder = localBinder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        sendBroadcast(Intent("com.telnevio.aihomelib.service.ACTION_SERVICE_START").setPackage(intent?.getPackage()))
        return START_STICKY
    }

    inner class LocalBinder : Binder() {
        val service: NAService
            get() = this@NAService
    }
}
