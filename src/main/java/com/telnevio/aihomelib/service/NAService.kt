/*
 * Runs the user's account session as an Android service and gives the screens typed versions of
 * NHService's untyped Observable calls. Most members cast NHService results to the types the
 * screens subscribe to, or forward to AccountRepositoryDefaults, the AppStore session or
 * SmartHomeWebApi. The AdSettings members keep the privacy agreement, one-time ads, the sound and
 * vibrate switch and camera verify codes in AdSettingsStore. After a login, onLoginSuccess drives
 * the SmartHomeService that NAApplication holds: it loads the apartments, sets up the current one
 * and loads its devices, then broadcasts Unit so the pages reload. clearSession resets that
 * service. Clients reach the instance through LocalBinder.
 */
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
import app.download.ApiException
import app.download.ErrorCode
import app.log.Logger
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.telnevio.nhcommunitylib.model.NHAppConfig
import com.telnevio.nhcommunitylib.model.NHGetOssUrlR
import com.telnevio.nhcommunitylib.model.NHLoginResult
import com.telnevio.nhcommunitylib.model.NHLogoffCheckResult
import com.telnevio.nhcommunitylib.model.NHOs
import com.telnevio.nhcommunitylib.model.NHOssAuthenticationInfo
import com.telnevio.nhcommunitylib.model.NHResourceInfo
import com.telnevio.nhcommunitylib.model.NHToken
import com.telnevio.nhcommunitylib.model.NHVerifyType
import com.telnevio.nhcommunitylib.model.NHVersionInfo
import com.telnevio.nhcommunitylib.model.getOssAuthentication
import com.telnevio.nhcommunitylib.model.getOssUrl
import com.telnevio.nhcommunitylib.service.NHService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.UUID
import store.AppStore
import com.telnevio.nhcommunitylib.model.getUnReadInfo
import com.telnevio.nhcommunitylib.model.getWeather

/**
 * The app's account service, the NHService the manifest declares (action
 * com.telnevio.aihomelib.service.NAService). Once started it announces itself with
 * ACTION_SERVICE_START, on which NAApplication binds it and keeps the LocalBinder's service.
 */
class NAService : NHService(), AdSettings {
    /**
     * There is one binder per service instance, and every bind gets it back.
     */
    private val localBinder = LocalBinder()

    /**
     * Any intent gets the same binder, so every bound client talks to this one instance.
     */
    override fun onBind(intent: Intent?): IBinder = localBinder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // NHService's own start handling runs before the start broadcast goes out.
        super.onStartCommand(intent, flags, startId)
        // The broadcast is limited to the package the starting intent names. A null intent, or one
        // with no package, leaves it unrestricted.
        sendBroadcast(Intent("com.telnevio.aihomelib.service.ACTION_SERVICE_START").setPackage(intent?.getPackage()))
        // START_STICKY has the system recreate the service after a kill. The restart may pass a
        // null intent, which reaches the line above.
        return START_STICKY
    }

    /**
     * The one-time ads already dismissed, as setAdUser stored them.
     */
    override fun getOneTimeAd(): Set<*> = AdSettingsStore.getOneTimeAds(this)

    fun isPrivacyAgreed() = AdSettingsStore.isPrivacyAgreed(this)

    /** Agreeing to the privacy policy. */
    fun clearAds() = AdSettingsStore.agreePrivacy(this)

    /** Logs in again with the stored token: refreshed when near its end, then the user's info. */
    fun prepareLaunch(withApi: Boolean): Observable<Any> = AccountRepositoryDefaults.autoLogin(this, withApi)

    /**
     * getThemeResource is untyped. Each item is cast, so an item that is not an NHResourceInfo
     * fails the stream with a ClassCastException.
     */
    fun fetchThemeResource(): Observable<NHResourceInfo> = (getThemeResource() as Observable<*>).map { it as NHResourceInfo }

    /**
     * Goes through the shared AppStore session rather than NHService; fetchAnnouncements and
     * downloadImage both end here.
     */
    fun getOssUrl(key: String?, code: String?): Observable<NHGetOssUrlR> =
        AppStore.session.getOssUrl(key, code).map { it as NHGetOssUrlR }

    /** Emits the progress of the download into dir/name. */
    fun downloadFile(url: String, dir: String, name: String): Observable<Float> =
        SmartHomeWebApi.instance.download(url, dir, name, false)

    /**
     * After the push bind, sets up the user's home on SmartHomeService: the apartment loadApartments
     * makes current (the stored pick, else the first), its gateway, devices, scenes and RCS domain;
     * the pages reload once its devices are in.
     */
    override fun onLoginSuccess() {
        // NHService finishes its own login handling before the home is set up.
        super.onLoginSuccess()
        // If NAApplication holds no SmartHomeService, nothing below runs and no reload is
        // broadcast.
        val home = smartHomeService ?: return
        // The user id is set before any of the loads below start.
        home.userId = userInfo?.id
        // onErrorComplete swallows a failure to load the apartments, so the chain still goes on
        // with whatever currentApartment is at that point.
        home.loadApartments().ignoreElements().onErrorComplete()
            .andThen(Completable.defer {
                // defer reads currentApartment only after loadApartments has finished. With none,
                // the chain completes at once and the reload broadcast still goes out.
                val apartment = home.currentApartment ?: return@defer Completable.complete()
                // The steps run strictly in order (initData, then setDefaultApartment, then
                // loadDevices), each awaited. Any error skips the remaining steps, is only logged
                // and sends no reload broadcast.
                home.initData(apartment.id, token?.token, userInfo?.id, apartment.countryCode).ignoreElements()
                    .andThen(home.setDefaultApartment(apartment.id!!).ignoreElements())
                    .andThen(home.loadDevices().ignoreElements())
            })
            .subscribe({ Broadcaster.instance.send(Unit) }, { Logger.error(it.message) })
    }

    /** Logging out (or an expired session) also clears the user's home. */
    override fun clearSession() {
        // NHService clears its session first; then the home data of the old user is reset.
        super.clearSession()
        // The safe call makes this a no-op when the application holds no SmartHomeService.
        smartHomeService?.resetAll()
    }

    /**
     * Gives clients in the same process the service object itself, with no IPC.
     */
    inner class LocalBinder : Binder() {
        val service: NAService
            get() = this@NAService
    }

    //region The members UniMpHost calls
    val smartHomeService: SmartHomeService?
        get() = (application as NAApplication).shService

    /** Makes the apartment the current one, on the server and in SmartHomeService; the pages reload. */
    fun modifyApartment2(id: String): Observable<NHUserApartment> =
        SmartHomeWebApi.modifyApartment(id).concatMap { smartHomeService!!.setDefaultApartment(id) }
            .doOnComplete { Broadcaster.instance.send(Unit) }
    //endregion
    // The camera screens: the verify code of a camera's encrypted picture, kept per camera and home
    fun getVerifyCode(address: String?, apartmentId: String?): String? = AdSettingsStore.getYsCode(this, address, apartmentId)

    /**
     * Stored per camera address and apartment, so one camera in two homes keeps two codes.
     */
    fun saveVerifyCode(address: String?, apartmentId: String?, code: String) =
        AdSettingsStore.setYsCode(this, address, apartmentId, code)

    // ----- the account screens' calls: the repository's jobs under the names and
    // types the screens use -----

    /** The stored login name (the phone number of the last login). */
    val account: String
        get() = loginName

    /**
     * Forwards to NHService's four-argument overload with the two middle arguments null.
     */
    fun loginByPw(phone: String, password: String): Observable<Any> = loginByPw(phone, null, null, password)

    /** Logs in with an SMS code; an account that has no password yet ends in NO_SET_PASSWORD. */
    fun loginBySms(phone: String, verifyCode: String, isCaptchaLogin: Boolean): Observable<Any> =
        (loginBySms(phone, null, verifyCode, null, isCaptchaLogin) as Observable<*>).concatMap {
            // Only an explicit needResetPassword == true turns into the NO_SET_PASSWORD error. A
            // null userInfo or a false flag passes the result on, and an item that is not an
            // NHLoginResult fails the cast.
            if ((it as NHLoginResult).userInfo?.needResetPassword == true) {
                Observable.error<Any>(ApiException(ErrorCode.NO_SET_PASSWORD))
            } else {
                // The login result is passed on unchanged, typed as Any.
                Observable.just<Any>(it)
            }
        }

    /**
     * Only the phone and the verify type are given; the other four arguments of getSmsCode are
     * null.
     */
    fun sendVerifyCode(phone: String, verifyType: NHVerifyType): Observable<Any> = getSmsCode(phone, null, null, verifyType, null, null)

    /**
     * Does the same as sendVerifyCode under the name the screens use.
     */
    fun getSmsCode(account: String, verifyType: NHVerifyType): Observable<Any> = sendVerifyCode(account, verifyType)

    /** Emits the token that proves the code, for forgetPassword. */
    fun verifySmsCode(account: String, verifyType: NHVerifyType, verifyCode: String): Observable<NHToken> =
        (verifySmsCode(account, null, verifyType, verifyCode, null) as Observable<*>).map { it as NHToken }

    /**
     * Forwards to NHService's overload with the second and fifth arguments null.
     */
    fun forgetPassword(account: String, token: String?, password: String): Observable<Any> =
        forgetPassword(account, null, token, password, null)

    /**
     * The repository sets the password with this service as its context.
     */
    fun setPassword(password: String): Observable<Any> = AccountRepositoryDefaults.setPassword(this, password)

    // NHService's own account calls, typed for the screens' Kotlin subscribers
    override fun changePassword(oldPassword: String?, newPassword: String?, confirmNewPassword: String?): Observable<Unit> =
        (super.changePassword(oldPassword, newPassword, confirmNewPassword) as Observable<*>).map { Unit }

    /**
     * Every item logout emits becomes Unit, so subscribers see completion and not the raw value.
     */
    override fun logout(): Observable<Unit> = (super.logout() as Observable<*>).map { Unit }

    /**
     * Only retypes the stream; each item passes unchanged.
     */
    override fun setUserInfo(nickName: String?, avatarKey: String?): Observable<Any> =
        (super.setUserInfo(nickName, avatarKey) as Observable<*>).map { it as Any }

    /**
     * Only retypes the stream, like setUserInfo.
     */
    override fun logoff(phone: String?, email: String?, smsCode: String?): Observable<Any> =
        (super.logoff(phone, email, smsCode) as Observable<*>).map { it as Any }

    /** The log-off check. */
    fun fetchMessages(): Observable<NHLogoffCheckResult> = (checkLogoff() as Observable<*>).map { it as NHLogoffCheckResult }

    /**
     * Always passes force = false; checkVersion is the variant that lets the caller choose.
     */
    fun getLatestVersion(currentVersion: Int, os: NHOs?, channel: String?): Observable<NHVersionInfo> =
        (getLatestVersion(currentVersion, os, channel, false) as Observable<*>).map { it as NHVersionInfo }

    /**
     * Another name for getOssUrl.
     */
    fun fetchAnnouncements(key: String?, code: String?): Observable<NHGetOssUrlR> = getOssUrl(key, code)

    /**
     * Reads the sound and vibrate switch from AdSettingsStore.
     */
    fun isPendingAd() = AdSettingsStore.isSoundVibrateOn(this)

    /**
     * Writes the sound and vibrate switch that isPendingAd reads.
     */
    fun setAdEnabled(enabled: Boolean) = AdSettingsStore.setSoundVibrate(this, enabled)

    /**
     * Uploads the file at path to the OSS bucket and folder the app configuration gives category,
     * with the credentials the server hands out; emits the object key (first) and the path.
     */
    fun uploadFile(category: String, path: String): Observable<Pair<String, String>> =
        (getAppConfig(NHOs.Android) as Observable<*>).concatMap { config ->
            (AppStore.session.getOssAuthentication() as Observable<*>).map { auth ->
                auth as NHOssAuthenticationInfo
                // When the config has no storage, both folder and bucket name below are null.
                val storage = (config as NHAppConfig).storage
                // Takes the first folder whose code equals category exactly. When none matches,
                // the catalogue falls back to the lowercased category and the bucket to the
                // storage-wide one.
                val folder = storage?.ossCatalogueConfigList?.firstOrNull { it.code == category }
                // For example, category "AVATAR" with no matching folder and path "/p/a.jpg" gives
                // "avatar/<random uuid>.jpg". A path with no extension ends the key in a bare dot.
                val key = "${folder?.catalogue ?: category.lowercase()}/${UUID.randomUUID()}.${File(path).extension}"
                // Temporary STS credentials from the server's authentication reply.
                val credentials = OSSStsTokenCredentialProvider(auth.accessKeyId, auth.accessKeySecret, auth.securityToken)
                // A new client is built for every upload with this call's credentials and
                // endpoint, and it replaces the one held in ossClient.
                ossClient = OSSClient(this, auth.ossEndpoint, credentials)
                // OSSClient.putObject is synchronous, so the upload blocks the thread the map runs
                // on. A thrown exception fails the Observable.
                ossClient.putObject(PutObjectRequest(folder?.bucketName ?: storage?.bucketName, key, path))
                // The key comes first in the Pair, the local path second.
                key to path
            }
        }

    //region The names the main tabs call
    /** The app configuration's JSON (NHAppConfig), as the zone page reads it. */
    val appKey: String?
        get() = appConfigJson

    /**
     * Another name for smartHomeService.
     */
    val smartHome: SmartHomeService?
        get() = smartHomeService

    /** The app has no community (property) service besides this one. */
    val communityService: NAService?
        get() = null

    /**
     * Both needsLogin and isNotLoggedIn answer isLoggedOut.
     */
    fun needsLogin() = isLoggedOut()

    /**
     * Same answer as needsLogin.
     */
    fun isNotLoggedIn() = isLoggedOut()

    /** Remembers a one-time ad as dismissed (see getOneTimeAd). */
    fun setAdUser(id: String?) = AdSettingsStore.addOneTimeAd(this, id)

    /** The users already asked to add a device. */
    val promptedAddDeviceUsers: Set<*>
        get() = AdSettingsStore.getNotifyDevices(this)

    /**
     * Adds the user to the set promptedAddDeviceUsers reads.
     */
    fun markAddDevicePrompted(id: String?) = AdSettingsStore.addNotifyDevice(this, id)

    /**
     * Like getLatestVersion, but passes the caller's force flag through.
     */
    fun checkVersion(versionCode: Int, os: com.telnevio.nhcommunitylib.model.NHOs?, channel: String?, force: Boolean): Observable<com.telnevio.nhcommunitylib.model.NHVersionInfo> =
        (getLatestVersion(versionCode, os, channel, force) as Observable<*>).map { it as com.telnevio.nhcommunitylib.model.NHVersionInfo }

    /** The announcements to pop up that this user has not read. */
    fun fetchNotifications(): Observable<List<com.telnevio.nhcommunitylib.model.NHNotification>> =
        (getUnreadNotifications() as Observable<*>).map { (it as Array<*>).map { n -> n as com.telnevio.nhcommunitylib.model.NHNotification } }

    /**
     * Marks the announcement read for this user, so it drops out of later unread lists.
     */
    fun markNotificationRead(userId: String?, id: String?) = addStoreAnnouncementRead(userId, id)

    /**
     * Calls the session's weather request with only locationId filled.
     */
    fun getWeather(locationId: String?): Observable<com.telnevio.nhcommunitylib.model.NHWeather> =
        AppStore.session.getWeather(locationId = locationId)
            .map { it as com.telnevio.nhcommunitylib.model.NHWeather }

    /**
     * Another name for modifyApartment2, with its server update, home switch and reload broadcast.
     */
    fun modifyApartment(id: String) = modifyApartment2(id)

    /**
     * Another name for getOssUrl.
     */
    fun downloadImage(key: String?, code: String?): Observable<NHGetOssUrlR> = getOssUrl(key, code)

    /** The unread messages by category. */
    fun fetchUserStatus(): Observable<Pair<Array<com.telnevio.nhcommunitylib.model.NHMessageUnread>?, *>> =
        AppStore.session.getUnReadInfo()
            .map { it as Pair<Array<com.telnevio.nhcommunitylib.model.NHMessageUnread>?, *> }

    /** The current apartment's members (avatars resolved) and the page information. */
    fun getFamilyMembers(): Observable<Pair<Array<com.telnevio.nhaihomelib.model.NHFamilyInfo>?, com.telnevio.nhhttplib.model.NHSaasListResult>> =
        object : app.ads.FamilyListSource {
            // The anonymous FamilyListSource uses this service for its requests. getFamilies's
            // untyped item is then cast to the members and page Pair.
            override fun getService() = this@NAService
        }.getFamilies().map { it as Pair<Array<com.telnevio.nhaihomelib.model.NHFamilyInfo>?, com.telnevio.nhhttplib.model.NHSaasListResult> }
    //endregion
}
