package app.account

import android.os.Build
import app.download.ApiException
import app.download.ErrorCode
import app.download.GsonUtils
import app.download.composeAndSubscribe as popupMessage
import app.download.subscribeWithNextConsumer
// The requests go to the Saas* model calls on the store's session.
import store.AppStore.Companion as AccountRepository
import com.telnevio.nhcommunitylib.model.NHBoolEnum
import com.telnevio.nhcommunitylib.model.NHCustomPlatform
import com.telnevio.nhcommunitylib.model.NHOs
import com.telnevio.nhcommunitylib.model.NHThirdToken
import com.telnevio.nhcommunitylib.model.NHNotification
import com.telnevio.nhcommunitylib.model.NHVersionInfo
import com.telnevio.nhcommunitylib.model.bindPush
import com.telnevio.nhcommunitylib.model.getAppConfig
import com.telnevio.nhcommunitylib.model.getCustomToken
import com.telnevio.nhcommunitylib.model.getLatestVersion
import com.telnevio.nhcommunitylib.model.getNotificationList
import com.telnevio.nhcommunitylib.model.getThemeResource
import com.telnevio.nhcommunitylib.model.getUnReadInfo
import com.telnevio.nhcommunitylib.model.getWeather
import com.telnevio.nhcommunitylib.model.getWebLatestVersion
import com.telnevio.nhcommunitylib.service.NHService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * SaasApi：提供社区SaaS相关API的接口
 * 
 * 提供以下功能：
 * - 获取应用配置信息
 * - 版本检查
 * - 设备推送绑定
 * - 自定义Token获取和缓存
 * - 公告通知、主题资源、未读信息及天气查询
 */
interface SaasApi {

    /**
     * 获取服务实例
     * 
     * @return NHService 返回服务实例
     */
    fun getService(): NHService



    /**
     * 获取最新版本信息
     * 
     * 根据目标平台获取最新版本，并进行以下校验：
     * 1. 版本号是否大于当前版本
     * 2. 如果forceCheck为true，还需满足以下任一条件：
     *    1. 版本号大于本地记录的版本号
     *    2. 该版本为强制更新
     * 
     * @param currentVersion 当前版本号
     * @param os 目标平台
     * @param channel 渠道
     * @param forceCheck 是否同时校验本地记录的版本号
     * @return Observable<Any> 版本信息的Observable对象
     */
    fun getLatestVersion(currentVersion: Int, os: NHOs? = null,
                         channel: String? = null, forceCheck: Boolean = false): Observable<Any> {
        // The request starts only on subscription, and each subscriber triggers its own request.
        return Observable.create { emitter ->
            fetchLatestVersion(os, channel, currentVersion, forceCheck, emitter)
        }
    }



 
 


    /**
     * 绑定设备推送
     * 
     * 将设备Id、设备名称、系统平台、系统版本号及推送id提交给服务端，用于推送通知
     * 
     * @param deviceId 设备Id
     * @param os 系统平台
     * @param pushToken 推送id
     * @return Observable<Any> 绑定结果的Observable对象
     */
    fun bindPush(deviceId: String? = null, os: NHOs? = null, pushToken: String? = null): Observable<Any> {
        // The device name is sent as "BRAND MODEL" and the OS version as Build.VERSION.RELEASE.
        return AccountRepository.bindPush(deviceId, "${Build.BRAND} ${Build.MODEL}", os, Build.VERSION.RELEASE, googleToken = pushToken)
    }



    /**
     * 获取天气信息
     * 
     * @param cityCode 城市代号
     * @param areaCode 地区代号
     * @param latitude 纬度
     * @param longitude 经度
     * @return Observable<Any> 天气信息的Observable对象
     */
    fun getWeather(cityCode: String? = null, areaCode: String? = null,
                  latitude: String? = null, longitude: String? = null): Observable<Any> {
        return AccountRepository.getWeather(cityCode, areaCode, longitude, latitude)
    }

    /**
     * 获取应用配置信息
     * 
     * @param os 系统平台
     * @return Observable<Any> 应用配置信息的Observable对象
     */
    fun getAppConfig(os: NHOs): Observable<Any> {
        return Observable.create { emitter ->
            fetchAppConfig(os, emitter)
        }
    }

    /**
     * 获取应用配置的具体实现
     * 
     * @param os 系统平台
     * @param emitter 订阅发射器
     */
    private fun fetchAppConfig(os: NHOs, emitter: ObservableEmitter<Any>) {
        AccountRepository.getAppConfig(os).subscribeWithNextConsumer(emitter, { config ->
            getService().setAppConfigJson(GsonUtils.toJson(config))
        })
    }

    /**
     * 获取自定义Token
     * 
     * 缓存的Token剩余有效期超过24小时时直接返回缓存，
     * 否则重新请求并更新缓存
     * 
     * @param platform 第三方平台
     * @return Observable<Any> Token的Observable对象
     */
    fun getCustomToken(platform: NHCustomPlatform): Observable<Any> {
        return Observable.create { emitter ->
            fetchCustomToken(platform, emitter)
        }
    }

    /**
     * 获取自定义Token的具体实现
     * 
     * 先检查缓存是否有效（剩余超过24小时），有效则直接返回，否则重新请求
     * 
     * @param platform 第三方平台
     * @param emitter 订阅发射器
     */
    private fun fetchCustomToken(platform: NHCustomPlatform, emitter: ObservableEmitter<Any>) {
        // The cached token is keyed by the community user asset id, the same key the fetched token
        // is saved under below.
        val tokenSecret = getService().getStringPreference(getService().getCommunityUserAsset()?.id)
        val thirdToken = GsonUtils.fromJson(tokenSecret, NHThirdToken::class.java) as NHThirdToken?
        // The cache is used only if the token expires more than 24 hours (86,400,000 ms) from now.
        // For example, a token expiring in 23 hours is fetched again. A missing expireTime counts
        // as 0, so that token is always fetched again.
        if (thirdToken != null && ((thirdToken.expireTime ?: 0L) - System.currentTimeMillis()) > (24 * 60 * 60 * 1000L)) {
            emitter.onNext(thirdToken)
            emitter.onComplete()
            return
        }
        // The consumer stores the fresh token under the key read above, so later calls within its
        // validity window skip the request.
        AccountRepository.getCustomToken(platform).subscribeWithNextConsumer(emitter, { token ->
            getService().setStringPreference(getService().getCommunityUserAsset()?.id, GsonUtils.toJson(token))
        })
    }

    private fun fetchLatestVersion(os: NHOs?, channel: String?, currentVersion: Int, forceCheck: Boolean, emitter: ObservableEmitter<Any>) {
        AccountRepository.getLatestVersion(os, channel).cast(NHVersionInfo::class.java).subscribe({ latestVersion ->
            val versionCode = latestVersion.versionCode?.toInt()
            
            // 校验本地记录时，还需版本号大于本地记录的版本号或为强制更新
            val checkCondition = versionCode != null && if (forceCheck) {
                // With forceCheck, the version must be newer than currentVersion and also either
                // newer than getLatestVersionCode() or forced. A null isForce is not No, so it counts as
                // forced.
                versionCode > currentVersion &&
                (versionCode > getService().getLatestVersionCode() || latestVersion.isForce != NHBoolEnum.No)
            } else {
                versionCode > currentVersion
            }
            // The repeated null check lets versionCode smart-cast to Int for setLatestVersionCode.
            // Checking checkCondition alone does not narrow the type.
            if (versionCode != null && checkCondition) {
                getService().setLatestVersionCode(versionCode) // 记录最新的版本号
                emitter.onNext(latestVersion)
            } else {
                // A version that is not newer is reported through onError, not an empty
                // completion, so callers must treat NO_LATEST_VERSION as "no update".
                emitter.onError(ApiException(ErrorCode.NO_LATEST_VERSION))
            }
        }, { error ->
            emitter.onError(error)
        }, {
            emitter.onComplete()
        }, CompositeDisposable())
    }

    /**
     * 获取未读的公告通知
     * 
     * @return Observable<Any> 未读通知的Observable对象
     */
    fun getUnreadNotifications(): Observable<Any> {
        return Observable.create { emitter ->
            fetchUnreadNotifications(emitter)
        }
    }

    /**
     * 获取未读通知的具体实现
     * 
     * 仅保留需要弹窗提示（Popup为true）且ID不在已读列表中的通知
     * 
     * @param emitter 订阅发射器
     */
    private fun fetchUnreadNotifications(emitter: ObservableEmitter<Any>) {
        // The read list is taken once, before the request, so IDs marked read while the request is
        // in flight still pass the filter.
        val notificationIDSecret = getService().getStoreAnnouncementReadList(getService().getUserInfo()?.id)
        // Only notifications with isPopup exactly true are kept, so null counts as false. A null
        // list gives an empty array.
        AccountRepository.getNotificationList(NHOs.Android).map { it as Pair<Array<NHNotification>?, *> }.popupMessage(emitter, { pair ->
            pair.first?.filter { notification -> notification.isPopup == true
                && !notificationIDSecret.contains(notification.id) }?.toTypedArray() ?: emptyArray<NHNotification>()
        }, { })
    }

    /**
     * 获取主题资源
     * 
     * @return Observable<Any> 主题资源的Observable对象
     */
    fun getThemeResource(): Observable<Any> {
        return AccountRepository.getThemeResource(NHOs.Android, 0, getService().getLoginName())
    }

    /**
     * 获取未读信息
     * 
     * @return Observable<Any> 未读信息的Observable对象
     */
    fun getUnReadInfo(): Observable<Any> {
        return AccountRepository.getUnReadInfo()
    }

    /**
     * 获取Web端的最新版本信息
     * 
     * @param versionCode 版本code
     * @param os 系统平台
     * @return Observable<Any> Web端最新版本信息的Observable对象
     */
    fun getWebLatestVersion(versionCode: Int?, os: NHOs?) : Observable<Any> {
        return AccountRepository.getWebLatestVersion(versionCode, os)
    }
}
