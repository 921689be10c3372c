package com.telnevio.nhcommunitylib.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.telnevio.nhcommunitylib.model.NHAppConfig;
import com.telnevio.nhcommunitylib.model.NHCustomPlatform;
import com.telnevio.nhcommunitylib.model.NHOs;
import com.telnevio.nhcommunitylib.model.NHToken;
import com.telnevio.nhcommunitylib.model.NHUserAccountExtraInfo;
import com.telnevio.nhcommunitylib.model.NHUserInfo;
import com.telnevio.nhcommunitylib.model.NHVerifyType;
import com.telnevio.nhcommunitylib.model.NSCommunityUserAsset;

import app.account.AccountApi;
import app.account.AccountRepository;
import app.account.SaasApi;
import app.account.SessionApi;

import app.download.GsonUtils;
import app.download.ObservableExtensionsKt;

import app.http.EventBusHolder;

import app.media.PushManager;
import app.media.SipCoreHolder;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kc.e_2;

import lc.b_2;

import store.AppStore;

import org.json.JSONException;

/**
 * App基础服务
 *
 * <p>Service为所有用户相关功能提供服务；例如：登录注销。
 */
public abstract class NHService extends Service
        implements AccountApi, SaasApi, SessionApi, AccountRepository {

    public final class LocalBinder extends Binder {
    }

    /**
     * The same binder instance is returned for every bind.
     */
    public final LocalBinder binder = new LocalBinder();

    public lc.a_2 disposables = new lc.a_2();

    // 阿里云OSS客户端
    public OSS ossClient;

    /**
     * 获取App相关Token
     */
    public NHToken token;

    /**
     * 获取App内登录用户的个人资料
     */
    public NHUserInfo userInfo;

    /**
     * Has no setter, so clearSession nulls the field directly and no AppStore session field
     * follows it.
     */
    public NHUserAccountExtraInfo accountExtraInfo;

    /**
     * 获取App内登录用户的资产
     */
    public NSCommunityUserAsset communityUserAsset;

    public ConcurrentHashMap cacheMap = new ConcurrentHashMap();

    public ArrayList readList = new ArrayList();
    public ArrayList pendingList = new ArrayList();
    public ArrayList listeners = new ArrayList();

    public ArrayList pendingTasks = new ArrayList();

    public final lc.a_2 getDisposables() {
        return disposables;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Return the communication channel to the service.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        e_2 bus = EventBusHolder.getBus()
            .e0(ed.a_2.b())
            .Q(ed.a_2.b());

        // Any event on the bus clears the session; the event's value is never read.
        b_2 d = bus.Z(event -> clearSession());
        ObservableExtensionsKt.addTo(d, new lc.a_2());
    }

    /**
     * Nulls the in-memory token, user and asset, and through the setters the matching AppStore
     * session fields. cacheMap and pendingTasks are left untouched.
     */
    public void clearSession() {
        setToken(null);
        setUserInfo(null);
        setCommunityUserAsset(null);
        accountExtraInfo = null;
        readList.clear();
        pendingList.clear();
        listeners.clear();

        // The persisted token string is emptied, not nulled.
        setTokenString("");

        // 注销推送服务
        PushManager.INSTANCE.disablePush();

        // Account unregistration is skipped while the SIP core is not ready.
        if (SipCoreHolder.INSTANCE.isCoreReady()) {
            SipCoreHolder.INSTANCE.unregisterDefaultAccount();
        }
    }

    /**
     * Depends only on userInfo; a token may still be set while this returns true.
     */
    public final boolean isLoggedOut() {
        return userInfo == null;
    }

    /**
     * Keeps the field and AppStore's token value in step; passing null clears both.
     */
    public final void setToken(NHToken token) {
        this.token = token;
        AppStore.session.getCurrent().setTokenValue(token != null ? token.getToken() : null);
    }

    public final void setUserInfo(NHUserInfo userInfo) {
        this.userInfo = userInfo;
        AppStore.session.getCurrent().setUserId(userInfo != null ? userInfo.getId() : null);
    }

    public final void setCommunityUserAsset(NSCommunityUserAsset communityUserAsset) {
        this.communityUserAsset = communityUserAsset;

        // A null asset nulls the asset, community and customer ids together.
        AppStore.AppStoreSession session = AppStore.session;
        session.getCurrent().setAssetId(communityUserAsset != null ? communityUserAsset.getId() : null);
        session.getCurrent().setCommunityId(communityUserAsset != null ? communityUserAsset.getCommunityId() : null);
        session.getCurrent().setCustomerId(communityUserAsset != null ? communityUserAsset.getCustomerId() : null);
    }

    /**
     * Empty hook called with each config emitted by the fetch started in initAccount; subclasses
     * can override it.
     */
    public void onAppConfigLoaded(NHAppConfig config) {}

    public void initPushService() {
        String token = PushServiceFactory.getCloudPushService().getDeviceId();
        // A null device id skips both the bind request and enabling push.
        if (token != null) {
            // The trailing 4 and null follow Kotlin's default-argument mask: bit 2 (value 4) marks
            // the third parameter, channel, so it takes its default and the null is only a
            // placeholder.
            ObservableExtensionsKt.subscribeIgnoringAll(
                    SaasApi.DefaultImpls.fetchBindDevicePush$default(this, token, NHOs.Android, null, 4, null));
            // 开启推送服务
            PushManager.INSTANCE.enablePush();
        }
    }

    public final void initAccount(final String loginName,
                                  final NHToken token,
                                  final NHUserInfo userInfo) {
        setToken(token);
        setUserInfo(userInfo);

        // 已登录状态初始化
        setTokenString(GsonUtils.toJson(token));
        setUserInfoString(GsonUtils.toJson(userInfo));
        setLoginName(loginName);

        // Runs after setUserInfo, which stored userInfo's id; this overwrites it, so the session
        // user id ends as loginName. Swapping the two steps changes which value remains.
        AppStore.session.getCurrent().setUserId(loginName);

        // Sync AppInfo...
        e_2 config = fetchConfig(NHOs.Android);
        b_2 subscription = config.Z(it -> onAppConfigLoaded((NHAppConfig) it));
        // Tracked in disposables, the container returned by getDisposables.
        ObservableExtensionsKt.addTo(subscription, disposables);
    }

    @Override
    public NHService getService() {
        return this;
    }

    public final OSS getOssClient() {
        return ossClient;
    }

    public final void setOssClient(OSS ossClient) {
        this.ossClient = ossClient;
    }

    public final NSCommunityUserAsset getCommunityUserAsset() {
        return communityUserAsset;
    }

    public final ConcurrentHashMap getCacheMap() {
        return cacheMap;
    }

    public final NHToken getToken() {
        return token;
    }

    public final NHUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Kotlin interface members compiled without JVM default methods keep their bodies in
     * DefaultImpls; a Java implementer inherits none of them, so each method from here on forwards
     * there explicitly.
     */
    public int getServerEnvironment() {
        return SessionApi.DefaultImpls.getServerEnvironment(this);
    }

    public String getNickname() {
        return SessionApi.DefaultImpls.getNickname(this);
    }

    public String getLoginName() {
        return SessionApi.DefaultImpls.getLoginName(this);
    }

    public String getPhoneNumber() {
        return SessionApi.DefaultImpls.getPhoneNumber(this);
    }

    public String getTokenString() {
        return SessionApi.DefaultImpls.getTokenString(this);
    }

    public String getUserInfoString() {
        return SessionApi.DefaultImpls.getUserInfoString(this);
    }

    public String getStringPreference(String key) {
        return SessionApi.DefaultImpls.getStringPreference(this, key);
    }

    @Override
    public Set getStoreAnnouncementReadList(String storeId) {
        return SessionApi.DefaultImpls.getStoreAnnouncementReadList(this, storeId);
    }

    public void addStoreAnnouncementRead(String storeId, String announcementId) {
        SessionApi.DefaultImpls.addStoreAnnouncementRead(this, storeId, announcementId);
    }

    public void setServerEnvironment(int environment) {
        SessionApi.DefaultImpls.setServerEnvironment(this, environment);
    }

    public void setDeviceToken(String deviceToken) {
        SessionApi.DefaultImpls.setDeviceToken(this, deviceToken);
    }

    public void setCurrentCommunityId(String communityId) {
        SessionApi.DefaultImpls.setCurrentCommunityId(this, communityId);
    }

    public void setCurrentAssetId(String assetId) {
        SessionApi.DefaultImpls.setCurrentAssetId(this, assetId);
    }

    public void setNickname(String nickname) {
        SessionApi.DefaultImpls.setNickname(this, nickname);
    }

    public void setLoginName(String loginName) {
        SessionApi.DefaultImpls.setLoginName(this, loginName);
    }

    public void setPhoneNumber(String phoneNumber) {
        SessionApi.DefaultImpls.setPhoneNumber(this, phoneNumber);
    }

    public void setTokenString(String tokenString) {
        SessionApi.DefaultImpls.setTokenString(this, tokenString);
    }

    public void setUserInfoString(String userInfoString) {
        SessionApi.DefaultImpls.setUserInfoString(this, userInfoString);
    }

    public void setStringPreference(String key, String value) {
        SessionApi.DefaultImpls.setStringPreference(this, key, value);
    }

    public e_2 fetchBanners() {
        return SaasApi.DefaultImpls.fetchBanners(this);
    }

    public e_2 fetchModules() {
        return SaasApi.DefaultImpls.fetchModules(this);
    }

    public e_2 fetchNotices() {
        return SaasApi.DefaultImpls.fetchNotices(this);
    }

    public e_2 fetchUpgradeInfo(Integer versionCode, NHOs os) throws JSONException {
        return SaasApi.DefaultImpls.fetchUpgradeInfo(this, versionCode, os);
    }

    @Override
    public e_2 fetchAppVersion(int versionCode, NHOs os, String channel, boolean force) {
        return SaasApi.DefaultImpls.fetchAppVersion(this, versionCode, os, channel, force);
    }

    @Override
    public e_2 fetchBindDevicePush(String deviceId, NHOs os, String channel) {
        return SaasApi.DefaultImpls.fetchBindDevicePush(this, deviceId, os, channel);
    }

    @Override
    public e_2 submitFeedback(String title, String content, String contact, String images) {
        return SaasApi.DefaultImpls.submitFeedback(this, title, content, contact, images);
    }

    public e_2 fetchConfig(NHOs os) {
        return SaasApi.DefaultImpls.fetchConfig(this, os);
    }

    public e_2 fetchCustomPlatformConfig(NHCustomPlatform platform) {
        return SaasApi.DefaultImpls.fetchCustomPlatformConfig(this, platform);
    }

    public e_2 fetchThirdPartyBind(String platform, String code) {
        return AccountApi.DefaultImpls.fetchThirdPartyBind(this, platform, code);
    }

    @Override
    public e_2 fetchThirdPartyLogin(String platform, String code, String state, boolean autoRegister) {
        return AccountApi.DefaultImpls.fetchThirdPartyLogin(this, platform, code, state, autoRegister);
    }

    public e_2 fetchThirdPartyUnbind(String platform, String openId) {
        return AccountApi.DefaultImpls.fetchThirdPartyUnbind(this, platform, openId);
    }

    public e_2 fetchUserAssets() {
        return AccountRepository.DefaultImpls.fetchUserAssets(this);
    }

    public e_2 fetchUserAccountExtraInfo() {
        return AccountRepository.DefaultImpls.fetchUserAccountExtraInfo(this);
    }

    @Override
    public e_2 fetchLogin(String account, String password, String captcha, String captchaId) {
        return AccountRepository.DefaultImpls.fetchLogin(this, account, password, captcha, captchaId);
    }

    public e_2 fetchSwitchAsset(String assetId) {
        return AccountRepository.DefaultImpls.fetchSwitchAsset(this, assetId);
    }

    @Override
    public e_2 fetchLogout() {
        return AccountRepository.DefaultImpls.fetchLogout(this);
    }

    @Override
    public e_2 fetchLoginByCode(String phone, String code, String captcha, String captchaId, Boolean autoRegister) {
        return AccountRepository.DefaultImpls.fetchLoginByCode(this, phone, code, captcha, captchaId, autoRegister);
    }

    @Override
    public e_2 fetchSendVerifyCode(String phone, String captcha, NHVerifyType type, String captchaId, String areaCode) {
        return AccountRepository.DefaultImpls.fetchSendVerifyCode(this, phone, captcha, type, captchaId, areaCode);
    }

    @Override
    public e_2 fetchRegister(String account, String password, String code, String nickname, String inviteCode) {
        return AccountRepository.DefaultImpls.fetchRegister(this, account, password, code, nickname, inviteCode);
    }

    @Override
    public e_2 fetchResetPassword(String account, String password, String code, NHVerifyType type, String captcha, String captchaId) {
        return AccountRepository.DefaultImpls.fetchResetPassword(this, account, password, code, type, captcha, captchaId);
    }

    @Override
    public e_2 fetchCheckVerifyCode(String phone, String code) {
        return AccountRepository.DefaultImpls.fetchCheckVerifyCode(this, phone, code);
    }

    @Override
    public e_2 fetchUpdateUserInfo(String nickname, String avatar, String gender) {
        return AccountRepository.DefaultImpls.fetchUpdateUserInfo(this, nickname, avatar, gender);
    }

    @Override
    public e_2 fetchRefreshToken(NHToken token, boolean force) {
        return AccountRepository.DefaultImpls.fetchRefreshToken(this, token, force);
    }

    public e_2 fetchUserInfo(boolean refresh) {
        return AccountRepository.DefaultImpls.fetchUserInfo(this, refresh);
    }

    public e_2 fetchChangePassword(String account, String oldPassword, String newPassword) {
        return AccountRepository.DefaultImpls.fetchChangePassword(this, account, oldPassword, newPassword);
    }
}
