/*
 * Serves as a base Application that starts the Alibaba cloud push SDK and lets subclasses add
 * logging and push setup. onCreate initializes the push factory, but only in the main process. A
 * subclass then calls initSDK and initPush. initPush starts an asynchronous device registration
 * whose result arrives in PushInitCallback. On success, the callback registers the vendor channels
 * and may bind the device id through mService. On Android O and later, initPush also creates the
 * notification channel that pushes are shown in.
 */
package com.telnevio.nhcommunitylib

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.HonorRegister
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.telnevio.nhcommunitylib.model.NHOs
import com.telnevio.nhcommunitylib.service.NHService
import com.telnevio.nhhttplib.HttpApplication
import app.account.SessionApi
import app.download.subscribeIgnoringAll
import app.log.Logger

/**
 * @description: 业务请注册该Application，并在业务Application中调用 initSDK 方法初始化SDK
 */
abstract class LibApplication : HttpApplication(), SessionApi {

    /**
     * Read only inside PushInitCallback.onSuccess; it must be set, with a non-null token, before
     * registration succeeds, or the device id is never bound.
     */
    var mService: NHService? = null

    override fun onCreate() {
        super.onCreate()
        // Secondary processes return here, so the push factory is never initialized in them and
        // initPush should not be called there.
        if (!isMainProcess()) return
        PushServiceFactory.init(this)
    }

    open fun initSDK() {
        //一些特殊SDK 初始化
        //初始化日志收集框架
        initLogCollector()
    }

    /**
     * 推送初始化
     * @param xiaomiPushId String 小米推送 id
     * @param xiaomiPushKey String 小米推送key
     * @param oppoAppKey String oppo推送key
     * @param oppoAppSecret String oppo推送秘钥
     * @param channelId String 通道id
     * @param channelName String 通道名称
     */
    fun initPush(
        xiaomiPushId: String,
        xiaomiPushKey: String,
        oppoAppKey: String,
        oppoAppSecret: String,
        channelId: String,
        channelName: String
    ) {
        // Depends on PushServiceFactory.init having already run in onCreate.
        val pushService = PushServiceFactory.getCloudPushService()
        // Registration completes asynchronously: the code below runs before either callback method
        // fires.
        pushService.register(
            this, PushInitCallback(
                pushService,
                this, xiaomiPushId, xiaomiPushKey, oppoAppKey, oppoAppSecret
            )
        )
        // NotificationChannel exists only from API 26; on older devices no channel is created and
        // this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mChannel.description = "消息推送"
            // Configure the notification channel.
            mChannel.enableLights(true) //设置提示灯
            mChannel.lightColor = Color.RED //设置提示灯颜色
            mChannel.enableVibration(true) //设置震动
            //设置震动频率
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            // Android ignores a repeat creation with the same id for settings such as importance,
            // lights and vibration, so changes to them won't reach devices where the channel
            // already exists.
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    class PushInitCallback(
        private val service: CloudPushService,
        private val application: LibApplication,
        private val xiaomiPushId: String,
        private val xiaomiPushKey: String,
        private val oppoAppKey: String,
        private val oppoAppSecret: String
    ) : CommonCallback {

        override fun onSuccess(response: String) {
            Logger.info("init cloud channel success : devId = ${service.deviceId}")
            MiPushRegister.register(application, xiaomiPushId, xiaomiPushKey) // 小米通道
            HuaWeiRegister.register(application) //华为通道
            OppoRegister.register(application, oppoAppKey, oppoAppSecret) // OPPO通道
            VivoRegister.register(application) //Vivo 通道
            HonorRegister.register(application) //荣耀通道
            // The bind happens only when mService is set and has a token; otherwise the success
            // path just registers vendor channels.
            application.mService?.also { mService ->
                service.also { service ->
                    if (mService.token != null) {
                        // subscribeIgnoringAll discards the bind result, so a failed bind leaves
                        // no trace here.
                        mService.bindPush(service.deviceId, NHOs.Android, null).subscribeIgnoringAll()
                    }
                }
            }
        }

        /**
         * On failure the error is only logged: no vendor channel is registered and no bind is
         * attempted.
         */
        override fun onFailed(errorCode: String, errorMessage: String) {
            Logger.error("init cloud channel failed -- errorCode:$errorCode -- errorMessage:$errorMessage")
        }
    }
}
