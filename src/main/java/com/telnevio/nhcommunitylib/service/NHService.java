/*
 * Abstract bound Service that holds the logged-in session in memory (token, user info, community
 * asset, account extra info) and implements the account, SaaS and session API interfaces. Nearly
 * every interface method forwards to the interface's DefaultImpls or AccountRepositoryDefaults,
 * passing this service as the receiver, so the shared logic can read and write the fields here.
 * onCreate subscribes to the event bus, and any event wipes the session through clearSession.
 * initAccount is the login entry point: it stores the token and user, persists them as JSON
 * strings, then loads the app config into the onAppConfigLoaded hook. The setters copy ids into
 * AppStore.session's current entry. onDestroy disposes every subscription tracked in disposables.
 */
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
import com.telnevio.nhcommunitylib.model.SaasAccessKt;
import com.telnevio.nhcommunitylib.model.SaasHomeKt;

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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;

import store.AppStore;

import org.json.JSONException;

/**
 * App基础服务
 *
 * <p>Service为所有用户相关功能提供服务；例如：登录注销。
 */
public abstract class NHService extends Service
        implements AccountApi, SaasApi, SessionApi, AccountRepository {

    /**
     * It declares no members; onBind hands the same instance to every client.
     */
    public final class LocalBinder extends Binder {
    }

    public final LocalBinder binder = new LocalBinder();

    /**
     * Collects the subscriptions made in onCreate and initAccount so that onDestroy can end them
     * together. Once disposed, a CompositeDisposable also disposes anything added to it later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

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
     * It has no setter or AppStore mirror, so clearSession nulls it directly.
     */
    public NHUserAccountExtraInfo accountExtraInfo;

    /**
     * 获取App内登录用户的资产
     */
    public NSCommunityUserAsset communityUserAsset;

    /**
     * Shown code only exposes this map through getCacheMap and never clears it, not even in
     * clearSession.
     */
    public ConcurrentHashMap cacheMap = new ConcurrentHashMap();

    /**
     * clearSession empties readList, pendingList and listeners; pendingTasks below is not emptied
     * there.
     */
    public ArrayList readList = new ArrayList();
    public ArrayList pendingList = new ArrayList();
    public ArrayList listeners = new ArrayList();

    public ArrayList pendingTasks = new ArrayList();

    public final CompositeDisposable getDisposables() {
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

        // With both subscribeOn and observeOn set to io, clearSession runs on an io thread, not
        // the main thread.
        Observable bus = EventBusHolder.getBus()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io());

        // The event value is ignored, so every bus emission clears the session.
        Disposable d = bus.subscribe(event -> clearSession());
        // Tracked in disposables so the bus subscription ends in onDestroy.
        ObservableExtensionsKt.emitSubscription(d, disposables);
    }

    @Override
    public void onDestroy() {
        // Disposing first stops the bus subscription and any pending config request before the
        // service tears down.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Goes through the setters rather than assigning fields, so the token value, user id, asset
     * id, community id and customer id in AppStore are reset to null as well.
     */
    public void clearSession() {
        setToken(null);
        setUserInfo(null);
        setCommunityUserAsset(null);
        accountExtraInfo = null;
        readList.clear();
        pendingList.clear();
        listeners.clear();

        // Overwrites the persisted token written by initAccount; the persisted user info string
        // and login name are not changed here.
        setTokenString("");

        // 注销推送服务
        PushManager.INSTANCE.disablePush();

        // The SIP account is unregistered only when the core reports ready; otherwise this step is
        // skipped.
        if (SipCoreHolder.INSTANCE.isCoreReady()) {
            SipCoreHolder.INSTANCE.unregisterDefaultAccount();
        }
    }

    /**
     * Logged-out state depends on userInfo alone, so a non-null token with null user info still
     * counts as logged out.
     */
    public final boolean isLoggedOut() {
        return userInfo == null;
    }

    public final void setToken(NHToken token) {
        this.token = token;
        // AppStore keeps the raw token string, or null when the token is cleared.
        AppStore.session.getCurrent().setTokenValue(token != null ? token.getToken() : null);
    }

    public final void setUserInfo(NHUserInfo userInfo) {
        this.userInfo = userInfo;
        // initAccount later replaces this stored user id with the login name, so there the final
        // value is the login name, not the id.
        AppStore.session.getCurrent().setUserId(userInfo != null ? userInfo.getId() : null);
    }

    public final void setCommunityUserAsset(NSCommunityUserAsset communityUserAsset) {
        this.communityUserAsset = communityUserAsset;

        AppStore.AppStoreSession session = AppStore.session;
        // The three ids always come from the same asset, or all become null together.
        session.getCurrent().setAssetId(communityUserAsset != null ? communityUserAsset.getId() : null);
        session.getCurrent().setCommunityId(communityUserAsset != null ? communityUserAsset.getCommunityId() : null);
        session.getCurrent().setCustomerId(communityUserAsset != null ? communityUserAsset.getCustomerId() : null);
    }

    /**
     * Empty by default; subclasses override it. initAccount calls it with the config returned by
     * getAppConfig.
     */
    public void onAppConfigLoaded(NHAppConfig config) {}

    public void initPushService() {
        // When the push SDK has no device id yet (null), nothing is bound and enablePush is not
        // called.
        String token = PushServiceFactory.getCloudPushService().getDeviceId();
        if (token != null) {
            // No vendor push token is sent (channel stays null).
            ObservableExtensionsKt.subscribeIgnoringAll(
                    bindPush(token, NHOs.Android, null));
            // 开启推送服务
            PushManager.INSTANCE.enablePush();
        }
    }

    /**
     * Called once a login (password, SMS code or the stored token) has completed: binds push;
     * subclasses add what the user's session needs.
     */
    public void onLoginSuccess() {
        initPushService();
    }

    public final void initAccount(final String loginName,
                                  final NHToken token,
                                  final NHUserInfo userInfo) {
        // The setters update memory and the AppStore ids first; the persisted JSON copies follow.
        setToken(token);
        setUserInfo(userInfo);

        // 已登录状态初始化
        setTokenString(GsonUtils.toJson(token));
        setUserInfoString(GsonUtils.toJson(userInfo));
        setLoginName(loginName);

        // This must come after setUserInfo. Otherwise setUserInfo would replace the login name
        // with the user's id.
        AppStore.session.getCurrent().setUserId(loginName);

        // Sync AppInfo...
        Observable config = getAppConfig(NHOs.Android);
        // No scheduler is set here, so the request runs wherever getAppConfig's Observable
        // subscribes. Each emitted item is cast to NHAppConfig before it reaches the hook.
        Disposable subscription = config.subscribe(it -> onAppConfigLoaded((NHAppConfig) it));
        // Adding it to disposables lets onDestroy cancel a config request that is still running.
        ObservableExtensionsKt.emitSubscription(subscription, disposables);
    }

    @Override
    public NHService getService() {
        // The interface defaults call this to reach the service's fields and Android context.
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

    public int getServerEnvironment() {
        // This and every session accessor down to setLatestVersionCode forward to
        // SessionApi.DefaultImpls with this service; storage and defaults are defined there.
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

    public String getAppConfigJson() {
        return SessionApi.DefaultImpls.getAppConfigJson(this);
    }

    public void setAppConfigJson(String json) {
        SessionApi.DefaultImpls.setAppConfigJson(this, json);
    }

    public int getLatestVersionCode() {
        return SessionApi.DefaultImpls.getLatestVersionCode(this);
    }

    public void setLatestVersionCode(int versionCode) {
        SessionApi.DefaultImpls.setLatestVersionCode(this, versionCode);
    }

    public Observable getWebLatestVersion(Integer versionCode, NHOs os) {
        // The SaaS calls from here to getThemeResource forward to SaasApi.DefaultImpls in the same
        // way.
        return SaasApi.DefaultImpls.getWebLatestVersion(this, versionCode, os);
    }

    @Override
    public Observable getLatestVersion(int versionCode, NHOs os, String channel, boolean force) {
        return SaasApi.DefaultImpls.getLatestVersion(this, versionCode, os, channel, force);
    }

    @Override
    public Observable bindPush(String deviceId, NHOs os, String channel) {
        // initPushService calls this with the push device id and a null channel.
        return SaasApi.DefaultImpls.bindPush(this, deviceId, os, channel);
    }

    public Observable getAppConfig(NHOs os) {
        return SaasApi.DefaultImpls.getAppConfig(this, os);
    }

    public Observable getCustomToken(NHCustomPlatform platform) {
        return SaasApi.DefaultImpls.getCustomToken(this, platform);
    }

    public Observable getUnreadNotifications() {
        return SaasApi.DefaultImpls.getUnreadNotifications(this);
    }

    public Observable getThemeResource() {
        return SaasApi.DefaultImpls.getThemeResource(this);
    }

    public Observable fetchThirdPartyBind(String platform, String code) {
        // The third-party bind, login and unbind calls forward to AccountApi.DefaultImpls.
        return AccountApi.DefaultImpls.fetchThirdPartyBind(this, platform, code);
    }

    @Override
    public Observable fetchThirdPartyLogin(String platform, String code, String state, boolean autoRegister) {
        return AccountApi.DefaultImpls.fetchThirdPartyLogin(this, platform, code, state, autoRegister);
    }

    public Observable fetchThirdPartyUnbind(String platform, String openId) {
        return AccountApi.DefaultImpls.fetchThirdPartyUnbind(this, platform, openId);
    }

    public Observable fetchUserAssets() {
        // Unlike its neighbours, this skips the interface and queries the asset list through
        // AppStore.session with all four filter arguments null. The result is not stored into
        // communityUserAsset here.
        return SaasHomeKt.getCommunityUserAssetsList(AppStore.session, null, null, null, null);
    }

    public Observable fetchUserAccountExtraInfo() {
        // Reads SIP account info through AppStore.Companion; nothing in this class assigns the
        // result to accountExtraInfo.
        return SaasAccessKt.getSIPInfo(AppStore.Companion);
    }

    @Override
    public Observable loginByPw(String phone, String email, String loginName, String password) {
        // The login, logout, SMS, password, profile, token and logoff calls below forward to
        // AccountRepository.AccountRepositoryDefaults with this service.
        return AccountRepository.AccountRepositoryDefaults.loginByPw(this, phone, email, loginName, password);
    }

    public Observable fetchSwitchAsset(String assetId) {
        // Only issues the switch request; the cached asset and AppStore ids change only if the
        // caller then calls setCommunityUserAsset.
        return SaasHomeKt.changeUserAssets(AppStore.session, assetId);
    }

    @Override
    public Observable logout() {
        return AccountRepository.AccountRepositoryDefaults.logout(this);
    }

    @Override
    public Observable loginBySms(String phone, String email, String smsCode, String loginName, Boolean autoRegister) {
        return AccountRepository.AccountRepositoryDefaults.loginBySms(this, phone, email, smsCode, loginName, autoRegister);
    }

    @Override
    public Observable getSmsCode(String phone, String email, String loginName, NHVerifyType type, String captchaKey, String captchaCode) {
        return AccountRepository.AccountRepositoryDefaults.getSmsCode(this, phone, email, loginName, type, captchaKey, captchaCode);
    }

    @Override
    public Observable forgetPassword(String phone, String email, String smsCode, String password, String loginName) {
        return AccountRepository.AccountRepositoryDefaults.forgetPassword(this, phone, email, smsCode, password, loginName);
    }

    @Override
    public Observable verifySmsCode(String phone, String email, NHVerifyType type, String smsCode, String loginName) {
        return AccountRepository.AccountRepositoryDefaults.verifySmsCode(this, phone, email, type, smsCode, loginName);
    }

    @Override
    public Observable setUserInfo(String nickName, String avatarKey) {
        // This overload sends a new nickname and avatar key and returns an Observable. The final
        // setUserInfo(NHUserInfo) above only sets local state.
        return AccountRepository.AccountRepositoryDefaults.setUserInfo(this, nickName, avatarKey);
    }

    @Override
    public Observable refreshToken(NHToken token, boolean withApi) {
        return AccountRepository.AccountRepositoryDefaults.refreshToken(this, token, withApi);
    }

    public Observable fetchUserInfo() {
        // It is named fetchUserInfo because getUserInfo() already returns the cached field, while
        // this calls the repository's getUserInfo.
        return AccountRepository.AccountRepositoryDefaults.getUserInfo(this);
    }

    public Observable changePassword(String oldPassword, String newPassword, String confirmNewPassword) {
        return AccountRepository.AccountRepositoryDefaults.changePassword(this, oldPassword, newPassword, confirmNewPassword);
    }

    @Override
    public Observable checkLogoff() {
        return AccountRepository.AccountRepositoryDefaults.checkLogoff(this);
    }

    @Override
    public Observable logoff(String phone, String email, String smsCode) {
        return AccountRepository.AccountRepositoryDefaults.logoff(this, phone, email, smsCode);
    }

    @Override
    public void bindEmitter(Observable observable, ObservableEmitter emitter, Function0 onDone) {
        // The repository default decides how the observable's results and onDone reach the
        // emitter.
        AccountRepository.AccountRepositoryDefaults.bindEmitter(this, observable, emitter, onDone);
    }
}
