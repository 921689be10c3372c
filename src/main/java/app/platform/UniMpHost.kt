/*
 * Embeds one uni-app mini-program in the Android app through DCUniMPSDK and answers its requests
 * from the app's services. The companion's init must run first: it initializes the SDK, registers
 * a single global event callback, subscribes to an init stream, and only then stores the
 * application and a single UniMpHost in lateinit fields. openApp either routes an already running
 * mini-program to a page or, after clearing the cached package when the APK bundles a newer one,
 * opens it with theme, language, server URLs and request headers as extra data. The init-stream
 * subscription pushes network-discovery state and local request headers into whichever
 * mini-program is running.
 */
package app.platform

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.account.FamilyRefresher
import app.devicecontrol.page.EventDispatcher
import app.download.ErrorCode
import app.download.GsonUtils
import app.download.AppConstants.JsonCodec
import app.download.emitSubscription
import app.download.subscribeIgnoringAll
import app.http.EventBusHolder
import app.scene.Broadcaster
import app.webapi.RcsWebApi
import app.webapi.SmartHomeWebApi
import com.hjq.toast.Toaster
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.aihome.ui.camera.AddCameraStep1Activity
import com.telnevio.aihome.ui.main.MainActivity
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhaihomelib.model.NHUserApartment
import com.telnevio.nhaihomelib.model.decodeNHUserApartment
import com.telnevio.nhaihomelib.model.RcsModelKt.decodeRCSResponseBody
import com.telnevio.nhaihomelib.model.encodeNHDevice
import com.telnevio.nhaihomelib.model.encodeNHUserApartment
import com.telnevio.nhaihomelib.model.encodeRCSLoadedDeviceType
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.DCUniMPJSCallback
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import lb.InitObservableProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import mb.WifiConnectionInfo
import app.log.Logger
import app.platform.WeChatLauncher as WeChatShareHelper
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * UniMP宿主管理类
 */
class UniMpHost {
    /**
     * Handle from the last successful openUniMP call. It stays null until then, and keeps its
     * previous value if opening throws. openApp checks isRunning on it to decide between sending a
     * page event and reopening. The companion sends events through it with safe calls, so nothing
     * is sent while it is null.
     */
    var uniMP: IUniMP? = null

    /**
     * Returns the code of the package the SDK currently holds for the mini-program id. If the SDK
     * has no version info, it falls back to the APK's bundled manifest, which gives 0 when that
     * manifest is unreadable or has no code.
     */
    fun getAppVersionCode(): Int {
        val versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__XXXXXXX")
        if (versionInfo != null) {
            return versionInfo.getInt("code")
        }
        // 如果wgtinfo中没有版本号，则从资源文件中读取版本号
        return readManifestVersionCode(appContext)
    }

    /**
     * For a running mini-program, only a "goToPages" event with {"path": path} is sent. The extra
     * data below, including headers and tokens, is therefore rebuilt only when the mini-program is
     * opened anew.
     */
    fun openApp(path: String) {
        if (uniMP != null && uniMP!!.isRunning) {
            val jsonObject = JSONObject()
            jsonObject.put("path", path)
            uniMP!!.sendUniMPEvent("goToPages", jsonObject.toString())
            return
        }
        // 获取wgt版本号
        val versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__XXXXXXX")
        // No comparison happens when the SDK holds no version info. In that case the mini-program
        // is opened without clearing anything.
        if (versionInfo != null) {
            Logger.i("当前小程序版本号：$versionInfo")
            Logger.i("APK自带小程序版本号：${readManifestVersionCode(appContext)}")
            val unisdkcode = versionInfo.getInt("code")
            // This local name shadows the DCUniMPSDK class inside the if block only. The openUniMP
            // call further down is outside the block, so there the name refers to the class again.
            val DCUniMPSDK = DCUniMPSDK.getInstance()
            val appBasePath = DCUniMPSDK.getAppBasePath(appContext)

            val file = File(appBasePath)
            Logger.e(file.toString())

            // Compares the bundled code with the cached one. Example: bundled 120 and cached 110
            // clears the app base path directory. Bundled 120 and cached 120, or bundled 0 from an
            // unreadable manifest, keeps it.
            if (readManifestVersionCode(appContext) > unisdkcode) {
                // APP自带uni版本号 大于uni小程序缓存版本号，需要清除缓存
                Logger.i("APP自带uni版本号 大于uni小程序缓存版本号")
                CacheCleaner.apply { instance.clear(file) }
            }
        }
        // Every failure while building the configuration or opening is only printed. uniMP then
        // keeps whatever it held before.
        try {
            // The Android ID is reused as the UUID value in all three header sets below.
            val androidId = Settings.Secure.getString(
                appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val mUniMPOpenConfiguration = UniMPOpenConfiguration()
            mUniMPOpenConfiguration.path = path
            // The layout direction is read from the application's current configuration, so an RTL
            // locale sends "rtl" and every other locale sends "ltr".
            mUniMPOpenConfiguration.extraData.put("setTheme", JSONObject().apply {
                put("project", "AIHome")
                put("color", "light")
                put("fontSize", "normal")
                put("direction", if (appContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) "rtl" else "ltr")
            })
            mUniMPOpenConfiguration.extraData.put("setTemperatureType", "C")
            mUniMPOpenConfiguration.extraData.put("setLanguage", JSONObject().apply {
                put("language", "cn")
            })
            // Base URLs are read from the two web API singletons when the mini-program opens;
            // later changes reach it only through a reopen.
            mUniMPOpenConfiguration.extraData.put("setReqServerUrl", JSONObject().apply {
                put("saasUrl", SmartHomeWebApi.instance.baseUrl)
                put("rcsUrl", RcsWebApi.instance.baseUrl)
            })
            // The header keys vary with login state. The three community fields are added only
            // when mService has a communityUserAsset, and Authorization only when shService has a
            // non-null userName.
            mUniMPOpenConfiguration.extraData.put("setSaasReqHeader", JSONObject().apply {
                put("Content-Type", "application/json")
                put("Accept", "application/json")
                put("Appname", "AIHome")
                put("AppId", "YOUR_APP_ID")
                put("Version", "2.2.0")
                put("VersionCode", 2505292)
                put("ApiVersion", "2.0")
                put("UUID", androidId)
                put("DeviceOs", "0")
                put("language", "cn")

                // Both services are read with safe calls, so a missing service simply leaves its
                // headers out instead of failing.
                appContext.mService?.communityUserAsset?.let { communityUserAsset ->
                    put("Community-Id", communityUserAsset.communityId)
                    put("UserApartmentId", communityUserAsset.id)
                    put("Customer-Id", communityUserAsset.customerId)
                }
                appContext.shService?.userName?.let { userName ->
                    put("Authorization", userName)
                }
            })
            // Auth and sn are added only when both recvMsg and auth are present. Because
            // JSONObject.put with a null value removes the key, a null MODEL or sn leaves sn
            // absent.
            mUniMPOpenConfiguration.extraData.put("setLocalReqHeader", JSONObject().apply {
                put("AppId", "YOUR_APP_ID")
                put("Version", "2.2.0")
                put("UUID", androidId)
                val recvMsg = SmartHomeWebApi.instance.recvMsg
                val auth = SmartHomeWebApi.instance.auth
                if (recvMsg != null && auth != null) {
                    put("Auth", auth)
                    put("sn", recvMsg.MODEL?.sn)
                }
            })
            mUniMPOpenConfiguration.extraData.put("setRcsReqHeader", JSONObject().apply {
                put("Content-Type", "application/json")
                put("Accept", "application/json")
                put("Appname", "AIHome")
                put("AppId", "YOUR_APP_ID")
                put("Version", "2.2.0")
                put("VersionCode", 2505292)
                put("ApiVersion", "1.0")
                // The token is read once, at open time. A later token change is not pushed to the
                // mini-program here.
                put("Authorization", "Bearer ${RcsWebApi.instance.token}")

                put("UUID", androidId)
                put("Accept-Language", "zh-CN")
            })
            // openUniMP is reached only after all extra data has been built without an exception.
            uniMP = DCUniMPSDK.getInstance()
                .openUniMP(
                    appContext, "__UNI__XXXXXXX",
                    mUniMPOpenConfiguration
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 释放wgt到本地
     *
     */
    fun releaseWgt(complete: () -> Unit) {
        // The wgt file is expected in the external cache directory, named after the mini-program
        // id. The callback passes the SDK's result code and payload on to onReleaseComplete.
        val mReleaseConfiguration = UniMPReleaseConfiguration()
        //设置需要释放的wgt文件路径
        mReleaseConfiguration.wgtPath =
            appContext.externalCacheDir?.path + "/__UNI__XXXXXXX.wgt"
        //调用DCUniMPSDK的releaseWgtToRunPath方法进行释放
        DCUniMPSDK.getInstance().releaseWgtToRunPath("__UNI__XXXXXXX", mReleaseConfiguration)
        { i, o ->
            onReleaseComplete(complete, i, o)
        }
    }
    /**
     * 读取APK自带的uni版本号
     */
    fun readManifestVersionCode(context: Context): Int {
        // Returns the version code from the manifest bundled in the APK assets. It gives 0 when
        // the version object or its code is absent, or when opening or reading the asset throws an
        // IOException.
        try {
            val inputStream =
                context.assets.open("apps/__UNI__XXXXXXX/www/manifest.json")
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()

            val json = String(buffer, charset("UTF-8"))
            val jsonObject = JSONObject(json)
            return if (jsonObject.has("version")) {
                val versionObject = jsonObject.getJSONObject("version")
                if (versionObject.has("code")) {
                    versionObject.getInt("code")
                } else {
                    // manifest.json中没有code字段，返回默认值
                    0
                }
            } else {
                // manifest.json中没有version字段，返回默认值
                0
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // 处理IO异常
            Logger.w("读取manifest.json文件失败: ${e.message}")
            return 0
        }
    }

    /**
     * The shared state lives here: the application, the single host, and the timestamps used for
     * callback de-duplication. appContext and instance are lateinit, so reading either before init
     * throws.
     */
    companion object UniMpCompanion {
        lateinit var appContext: MainApplication
        lateinit var instance: UniMpHost
        val hostInstance get() = instance
        /**
         * Maps the event name joined with its data text to the time in milliseconds of the last
         * call that was handled. A hit within 500 ms suppresses the call.
         */
        val callbackTimes = ConcurrentHashMap<String, Long>()

        fun logInitStatus(status: Boolean) {
            Logger.i("UniMPEventCallBack SDK初始化状态：$status")
        }

        /**
         * complete runs first and on every result. Only the log line depends on the code, where 1
         * is logged as success and anything else as failure.
         */
        fun onReleaseComplete(complete: () -> Unit, i: Int, o: Any?) {
            complete()
            if (i == 1) {
                Logger.i("释放wgt完成：$o")
            } else {
                Logger.i("释放wgt失败：$o")
            }
        }

        /**
         * Initializes the SDK with the capsule enabled and background running disabled. It then
         * wires the init stream and the event callback, and sets the shared fields last.
         */
        fun init(app: MainApplication) {
            DCUniMPSDK.getInstance().initialize(
                app,
                DCSDKInitConfig.Builder().setCapsule(true).setEnableBackground(false)
                    .build()
            ) { status: Boolean ->
                logInitStatus(status)
            }
            // On each emission of the init stream, the running mini-program receives three things.
            // First the raw discovery messages, then a connected or connectNone status, and
            // finally fresh local request headers when both recvMsg and auth are available.
            InitObservableProvider.get().apply {
                subscribe {
                    instance.uniMP?.run {
                        sendUniMPEvent(
                            "sendNSDP",
                            GsonUtils.toJson(app.shService?.receivedMsgs)
                        )
                    }

                    // Example: messages with ISCURRENT values 0 and 1 give "connected". An empty
                    // list, or a missing service or list, gives "connectNone".
                    val nsdpStatus = if (app.shService?.receivedMsgs?.any { it.getISCURRENT() == 1 } == true) {
                        "connected"
                    } else {
                        "connectNone"
                    }
                    val jsonObject = JSONObject()
                    jsonObject.put("nsdpStatus", nsdpStatus)
                    instance.uniMP?.sendUniMPEvent("nsdpStatusChanged", jsonObject.toString())

                    val smartHomeWebApi = SmartHomeWebApi.instance
                    val recvMsg = smartHomeWebApi.recvMsg
                    val auth = smartHomeWebApi.auth
                    if (recvMsg != null && auth != null) {
                        val modifySaasReqHeaderLoc = JSONObject()
                        val androidId = Settings.Secure.getString(
                            appContext.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                        modifySaasReqHeaderLoc.put("AppId", "YOUR_APP_ID")
                        modifySaasReqHeaderLoc.put("Version", "2.2.0")
                        modifySaasReqHeaderLoc.put("UUID", androidId)
                        modifySaasReqHeaderLoc.put("sn", recvMsg.MODEL?.sn)
                        modifySaasReqHeaderLoc.put("Auth", auth)
                        instance.uniMP?.sendUniMPEvent(
                            "setLocalReqHeader",
                            modifySaasReqHeaderLoc.toString()
                        )
                    }
                }.emitSubscription(CompositeDisposable())
            }
            // Each mini-program event is logged, de-duplicated, and then handled by name.
            // Request-style events answer through callback, while the others act on app services
            // or send broadcasts. Unlisted names are ignored.
            DCUniMPSDK.getInstance().setOnUniMPEventCallBack { _: String?, eName: String?, data: Any?, callback: DCUniMPJSCallback? ->
                Logger.i("UniMPEventCallBack:$eName \ndata:$data")

                // 同一事件和数据在500毫秒内重复触发时忽略
                val key = "$eName$data"
                // Example for the same key: a call at t=1000 is handled and stored, and one at
                // t=1300 is dropped (300 < 500) without updating the stored time. A call at t=1600
                // is handled because 600 ≥ 500.
                callbackTimes[key]?.takeIf { (System.currentTimeMillis() - it) < 500 }?.run {
                    return@setOnUniMPEventCallBack
                }
                callbackTimes[key] = System.currentTimeMillis()
                // pageListenIn still records its timestamp before returning, so its empty branch
                // in the when below is never reached.
                if (eName == "pageListenIn") {
                    return@setOnUniMPEventCallBack
                }

                when (eName) {
                    "dataUpdate" -> {
                        Logger.i("dataUpdate:$data")
                        // model, type and datas must all be present in the data; getString throws
                        // when a key is absent.
                        val model = JSONObject(data.toString()).getString("model")
                        val type = JSONObject(data.toString()).getString("type")
                        val datas = JSONObject(data.toString()).getString("datas")
                        when (model) {
                            "zone" -> { // 区域
                                Broadcaster.instance.send(Unit)
                            }

                            "scene" -> { // 场景
                                // Scenes are refetched first, and the original event text is
                                // forwarded to EventDispatcher on each emission of that fetch.
                                appContext.shService?.fetchScenes()?.subscribe {
                                    EventDispatcher.getInstance().dispatch(data.toString())
                                }
                            }


                            "access" -> {
                                // Re-applies the current community asset's id through
                                // modifyApartment2 and ignores the result.
                                val mService1 = appContext.mService as NAService
                                mService1.modifyApartment2(mService1.communityUserAsset?.id.toString())
                                    .subscribeIgnoringAll()
                            }
                            "apartment" -> {
                                val mService = (appContext.mService as NAService).smartHomeService
                                // Entries that decode to null are dropped. Any parse failure
                                // yields an empty array, and the takeIf below then skips the
                                // update entirely.
                                val userApartmentList: Array<NHUserApartment> = try {
                                    val array = JSONArray(datas)
                                    (0 until array.length()).map {
                                        val str = array.get(it).toString()
                                        JsonCodec.decodeNHUserApartment(str)
                                    }.filterNotNull().toTypedArray()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    emptyArray()
                                }
                                // Only the first decoded apartment is used. Inside run, recvMsg
                                // and currentApartment are members of smartHomeService, which is
                                // skipped when null.
                                mService?.takeIf { userApartmentList.isNotEmpty() }?.run {
                                    when (type) {
                                        "update" -> {
                                            // Replaces the list entry that has the same id. If
                                            // that apartment is current, it also replaces
                                            // currentApartment, marks it default and broadcasts
                                            // apartmentChanged.
                                            recvMsg.replaceAll {
                                                if (it.id == userApartmentList[0].id) {
                                                    userApartmentList[0]
                                                } else {
                                                    it
                                                }
                                            }

                                            if (currentApartment?.id == userApartmentList[0].id) {
                                                currentApartment = userApartmentList[0]
                                                recvMsg.find { it.id == userApartmentList[0].id }?.isDefault = true
                                                Broadcaster.apartmentChanged.send(Unit)

                                            }

                                        }
                                        "del" -> {
                                            // Removes the entry. If the deleted apartment was
                                            // current, it switches to the first remaining one.
                                            recvMsg.removeIf { it.id == userApartmentList[0].id }

                                            if (currentApartment?.id == userApartmentList[0].id) {
                                                // When no first remaining entry with an id exists,
                                                // the chain is null. The fallback then clears the
                                                // current apartment, the session and the community
                                                // asset, and broadcasts.
                                                recvMsg.firstOrNull()?.id?.let {
                                                     (appContext.mService as NAService).modifyApartment2(it)
                                                }?.subscribeIgnoringAll() ?: run {
                                                    currentApartment = null
                                                    clearSession()
                                                    (appContext.mService as NAService).communityUserAsset =
                                                        null
                                                    Broadcaster.instance.send(Unit)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Models without their own branch are forwarded unchanged to
                                // EventDispatcher.
                                EventDispatcher.getInstance().dispatch(data.toString())
                            }
                        }
                    }

                    // 切换分区
                    "switchApartment" -> {
                        // Requires apartmentInfo.id in the data. modifyApartment2 runs after each
                        // emission of fetchApartmentSwitch, in order through concatMap, and
                        // nothing runs when smartHomeService is null.
                        val apartmentId = JSONObject(data.toString()).getJSONObject("apartmentInfo")
                            .getString("id")
                        val mService1 = appContext.mService as NAService
                        mService1.smartHomeService?.fetchApartmentSwitch()?.concatMap {
                            mService1.modifyApartment2(apartmentId)
                        }?.subscribeIgnoringAll()
                    }
                    "getConnectedWiFi" -> {
                        // A null WiFi info or ssid removes the key, so the reply is then "{}".
                        val jsonObject = JSONObject()
                        val wifi = WifiConnectionInfo.current()
                        jsonObject.put("ssid", wifi?.ssid)
                        callback!!.invoke(jsonObject.toString())
                    }
                    "getLoadedDeviceTypeInfo" -> {
                        // Ids are compared as strings, because the stored loadedDeviceTypeId is
                        // converted with toString. When no entry matches, the callback is never
                        // invoked and only a log line is written.
                        val loadedDeviceTypeId = JSONObject(data.toString()).getString("loadedDeviceTypeId")
                        val propertyList = appContext.shService?.propertyList

                        var foundProperty = false
                        propertyList?.run {
                            this.find { it.loadedDeviceTypeId.toString() == loadedDeviceTypeId }?.let {
                                callback!!.invoke(
                                    JsonCodec.encodeRCSLoadedDeviceType(it).toString()
                                )
                                foundProperty = true
                            }
                        }
                        if (!foundProperty) {
                            Logger.i("getLoadedDeviceTypeInfo:$loadedDeviceTypeId 值为空无法返回")
                        }

                    }
                    "getDeviceInfo" -> {
                        // A device is matched on id. A miss is only logged, so the mini-program
                        // gets no reply.
                        val id = JSONObject(data.toString()).getString("id")
                        val device =
                            appContext.shService?.controlList
                                ?.find { it.id == id }
                        if (device == null) {
                            Logger.i("getDeviceInfo:$id 值为空无法返回")
                        } else {
                            Logger.i(JsonCodec.encodeNHDevice(device).toString())
                            callback!!.invoke(JsonCodec.encodeNHDevice(device).toString())
                        }
                    }
                    "refreshData" -> {
                        // "families" triggers FamilyRefresher with argument 1. Any other model
                        // refetches devices, then scenes, and broadcasts only on completion. Both
                        // empty handlers swallow values and errors, so a failure broadcasts
                        // nothing.
                        if (JSONObject(data.toString()).getString("model") == "families") {
                            FamilyRefresher.getInstance().refresh(1)
                        } else {
                            appContext.shService?.run {
                                fetchDevices().flatMap { fetchScenes() }.subscribe (
                                    {},
                                    {},
                                    { Broadcaster.instance.send(Unit) }
                                )
                            }
                        }
                    }
                    "refreshAirQualityMonitor" -> {
                        // Wraps the raw data as {"model":"airQuality","datas":data} before
                        // dispatching it like a dataUpdate event.
                        JSONObject().run {
                            put("model", "airQuality")
                            put("datas", data)
                            EventDispatcher.getInstance().dispatch(toString())
                        }
                    }
                    // 调用系统分享渠道
                    "systemShare" -> {
                        // content and url are required and are joined without a separator.
                        // Example: "Look: " and "x" share "Look: x".
                        val content = JSONObject(data.toString()).getString("content")
                        val url = JSONObject(data.toString()).getString("url")
                        // 创建一个 Intent
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "${content}${url}")
                        // 启动选择器
                        DCUniMPSDK.getInstance().startActivityForUniMPTask(
                            "__UNI__XXXXXXX",
                            Intent.createChooser(shareIntent, "选择分享的应用")
                        )
                    }
                    // 分享小程序到微信
                    "shareMiniToWx" -> {
                        // Only userName and path are required. The text fields default to empty,
                        // withShareTicket to false, and webpageUrl to a fixed URL formatted with a
                        // package name.
                        val shareJson = JSONObject(data.toString())
                        val userName = shareJson.getString("userName")
                        val path = shareJson.getString("path")
                        val hdImageData = if (shareJson.has("hdImageData")) shareJson.getString("hdImageData") else ""
                        val title = if (shareJson.has("title")) shareJson.getString("title") else ""
                        val webpageUrl = if (shareJson.has("webpageUrl")) {
                            shareJson.getString("webpageUrl")
                        } else {
                            String.format("https://a.app.qq.com/o/simple.jsp?pkgname=%s", "com.telnevio.aihome.pro")
                        }
                        val description = if (shareJson.has("description")) shareJson.getString("description") else ""
                        val withShareTicket = if (shareJson.has("withShareTicket")) shareJson.getBoolean("withShareTicket") else false
                        // Nothing is shared when getInstance returns null.
                        WeChatShareHelper.getInstance()?.shareMiniProgram(
                            webpageUrl, userName, path, title, description, withShareTicket, hdImageData
                        )
                    }
                    "getAggregatedDevicesList" -> {
                        // Collects the loadedDeviceTypeIds of property entries whose categories
                        // contain type, then returns the devices whose originalType matches one of
                        // them. Example: type 3 and an entry with id 12 and categories [3,5]
                        // select the devices with originalType 12.
                        val type = JSONObject(data.toString()).getInt("type")

                        val propertySubsetIdList = appContext.shService?.propertyList
                            ?.filter { it.categories?.contains(type) == true }
                            ?.map { it.loadedDeviceTypeId.toString() }

                        val list = appContext.shService?.controlList
                            ?.filterTo(mutableListOf()) {
                                propertySubsetIdList?.contains(it.originalType.toString()) == true
                            }
                        
                        // No reply is sent when shService or its controlList is null. A missing
                        // property list yields an empty array instead.
                        list?.let { deviceList ->
                            callback!!.invoke(JsonCodec.encodeArray(deviceList.toTypedArray()) { device ->
                                JsonCodec.encodeNHDevice(device)
                            }.toString())
                        }
                    }
                    "pageListenIn" -> {
                    }
                    "getNSDP" -> {
                       // Replies with the current list first, so a refresh started because the
                       // list is empty is not reflected in this reply.
                       callback!!.invoke(GsonUtils.toJson(appContext.shService?.receivedMsgs))
                        if (appContext.shService?.receivedMsgs.isNullOrEmpty()) {
                                appContext.shService?.refreshNsdp()
                        }
                    }
                    "httpReqError" -> {
                        // data.type selects the parser for the nested data object. Any exception
                        // inside is only logged.
                        try {
                            val errInfoJson = JSONObject(data.toString()).getJSONObject("data")
                            val type = JSONObject(data.toString()).getString("type")
                            when(type) {
                                "RCS" -> {
                                    // Only the first RCS error is used. An invalid or expired
                                    // token pushes token_expired to the event bus, while other
                                    // codes are shown as a toast.
                                    decodeRCSResponseBody(JsonCodec, errInfoJson.toString())?.errors?.firstOrNull()?.let { token ->
                                        if (token.errorCode == "SYS_AUTH_INVALID_TOKEN" ||
                                            token.errorCode == "SYS_AUTH_TOKEN_EXPIRED") {
                                            EventBusHolder.bus.onNext(R.string.token_expired)
                                        } else {
                                            Toaster.show(ErrorCode.of(token.errorCode, token.message).message)
                                        }
                                    }
                                }
                                "SAAS" -> {
                                    val errorCode = ErrorCode.of(errInfoJson.getString("code"), errInfoJson.getString("desc"))
                                    // A toast is shown only when handleErrorCode returns false.
                                    if (!SmartHomeWebApi.instance.handleErrorCode(errorCode)) {
                                        Toaster.show(errorCode.message)
                                    }
                                }
                                "HTTP" -> {
                                    Toaster.show(ErrorCode.of(errInfoJson.getString("code"), null).message)
                                }
                                else -> return@setOnUniMPEventCallBack
                            }
                        } catch (e: Exception) {
                            Logger.e(e.toString())
                        }
                    }
                    "getCurApartment" -> {
                        val jsonObject = JSONObject()
                        // When there is no current apartment, an empty NHUserApartment is encoded,
                        // so the reply always contains apartmentInfo.
                        val nhUserApartment = appContext.shService?.currentApartment ?: NHUserApartment()
                        jsonObject.put("apartmentInfo", JsonCodec.encodeNHUserApartment(nhUserApartment))
                        callback!!.invoke(jsonObject.toString())
                    }

                    "goToNativePages" -> {
                        // Unknown paths are ignored.
                        when (JSONObject(data.toString()).getString("path")) {
                            "homePage" -> { // 小程序 首页跳回APP首页
                                // The task is cleared and restarted with MainActivity before the
                                // mini-program is closed.
                                val taskIntent = Intent(appContext.mService as NAService, MainActivity::class.java)
                                taskIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                appContext.mService?.startActivity(taskIntent)
                                instance.uniMP?.closeUniMP()
                            }
                            "scanCode" -> {
                                appContext.mService as NAService
                            }
                            "addEZVIZ" -> { // 跳转到到摄像头添加界面
                                val mService = appContext.mService as NAService
                                // Camera setup requires a current apartment. Otherwise only a
                                // toast is shown.
                                if (mService.smartHomeService?.currentApartment == null) {
                                    Toaster.show(mService.getString(com.telnevio.aihome.R.string.please_add_gateway_first))
                                } else {
                                    val taskIntent = Intent(mService, AddCameraStep1Activity::class.java)
                                    DCUniMPSDK.getInstance().startActivityForUniMPTask("__UNI__XXXXXXX", taskIntent)
                                }
                            }
                            else -> return@setOnUniMPEventCallBack
                        }
                    }

                    else -> return@setOnUniMPEventCallBack
                }
            }
            // These are assigned after registration. The registered lambdas read appContext and
            // instance only when they run, not when they are registered.
            appContext = app
            instance = UniMpHost()
        }
    }

}
