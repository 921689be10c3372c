package com.telnevio.aihomelib.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.account.AccountRepository.AccountRepositoryDefaults
import app.ads.AdSettings
import app.ads.AdSettings.AdSettingsStore
import app.scene.Broadcaster
import app.webapi.SmartHomeWebApi
import com.telnevio.aihomelib.NAApplication
import com.telnevio.nhaihomelib.model.NHUserApartment
import com.telnevio.nhaihomelib.model.modifyApartment
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.telnevio.nhcommunitylib.model.NHGetOssUrlR
import com.telnevio.nhcommunitylib.model.NHResourceInfo
import com.telnevio.nhcommunitylib.model.getOssUrl
import com.telnevio.nhcommunitylib.service.NHService
import io.reactivex.rxjava3.core.Observable
import store.AppStore

/**
 * The app's account service, the NHService the manifest declares (action
 * com.telnevio.aihomelib.service.NAService). Once started it announces itself with
 * ACTION_SERVICE_START, on which NAApplication binds it and keeps the LocalBinder's service.
 */
class NAService : NHService(), AdSettings {
    private val localBinder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder = localBinder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        sendBroadcast(Intent("com.telnevio.aihomelib.service.ACTION_SERVICE_START").setPackage(intent?.getPackage()))
        return START_STICKY
    }

    override fun getOneTimeAd(): Set<*> = AdSettingsStore.getOneTimeAds(this)

    fun isPrivacyAgreed() = AdSettingsStore.isPrivacyAgreed(this)

    /** Agreeing to the privacy policy. */
    fun clearAds() = AdSettingsStore.agreePrivacy(this)

    /** Logs in again with the stored token: refreshed when near its end, then the user's info. */
    fun prepareLaunch(withApi: Boolean): Observable<Any> = AccountRepositoryDefaults.autoLogin(this, withApi)

    fun fetchThemeResource(): Observable<NHResourceInfo> = (getThemeResource() as Observable<*>).map { it as NHResourceInfo }

    fun getOssUrl(key: String?, code: String?): Observable<NHGetOssUrlR> =
        AppStore.session.getOssUrl(key, code).map { it as NHGetOssUrlR }

    /** Emits the progress of the download into dir/name. */
    fun downloadFile(url: String, dir: String, name: String): Observable<Float> =
        SmartHomeWebApi.instance.download(url, dir, name, false)

    inner class LocalBinder : Binder() {
        val service: NAService
            get() = this@NAService
    }

    //region The members UniMpHost calls (issue 8)
    val smartHomeService: SmartHomeService?
        get() = (application as NAApplication).shService

    /** Makes the apartment the current one, on the server and in SmartHomeService; the pages reload. */
    fun modifyApartment2(id: String): Observable<NHUserApartment> =
        SmartHomeWebApi.modifyApartment(id).concatMap { smartHomeService!!.setDefaultApartment(id) }
            .doOnComplete { Broadcaster.instance.send(Unit) }
    //endregion
    // The camera screens: the verify code of a camera's encrypted picture, kept per camera and home
    fun getVerifyCode(address: String?, apartmentId: String?): String? = AdSettingsStore.getYsCode(this, address, apartmentId)

    fun saveVerifyCode(address: String?, apartmentId: String?, code: String) =
        AdSettingsStore.setYsCode(this, address, apartmentId, code)
}
