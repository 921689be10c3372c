/*
 * Each accessor reads or writes one SettingsStore key, and the default given to get both fills in
 * a missing key and fixes the type the key is read as. Nothing is cached in memory, so every call
 * goes back to the preferences.
 */
package app.account

import app.download.SettingsStore

/**
 * The signed-in state kept across starts, in the app's settings ("ds_" keys): server environment,
 * account names, the token and user info as JSON, string preferences, the announcements read per
 * store, the push device token, the current community and asset, the app configuration and the
 * latest app version seen.
 */
interface SessionApi {
    /**
     * Read as an Int, so the value must be stored as an Int under the same key; 0 until an
     * environment was saved.
     */
    fun getServerEnvironment(): Int = SettingsStore.get("ds_server_environment", 0)

    fun setServerEnvironment(environment: Int) = SettingsStore.setValue("ds_server_environment", environment)

    fun getNickname(): String = SettingsStore.get("ds_nickname", "")

    /**
     * A null nickname reaches putString, which removes the key, so getNickname then falls back to
     * "".
     */
    fun setNickname(nickname: String?) = SettingsStore.setValue("ds_nickname", nickname)

    fun getLoginName(): String = SettingsStore.get("ds_login_name", "")

    fun setLoginName(loginName: String?) = SettingsStore.setValue("ds_login_name", loginName)

    fun getPhoneNumber(): String = SettingsStore.get("ds_phone_number", "")

    fun setPhoneNumber(phoneNumber: String?) = SettingsStore.setValue("ds_phone_number", phoneNumber)

    /** The NHToken as JSON; "" when logged out. */
    fun getTokenString(): String = SettingsStore.get("ds_token", "")

    fun setTokenString(tokenString: String?) = SettingsStore.setValue("ds_token", tokenString)

    /** The NHUserInfo as JSON. */
    fun getUserInfoString(): String = SettingsStore.get("ds_user_info", "")

    fun setUserInfoString(userInfoString: String?) = SettingsStore.setValue("ds_user_info", userInfoString)

    /**
     * The key is prefixed, so "theme" is stored as ds_pref_theme, and a null key becomes
     * ds_pref_null.
     */
    fun getStringPreference(key: String?): String = SettingsStore.get("ds_pref_$key", "")

    fun setStringPreference(key: String?, value: String?) = SettingsStore.setValue("ds_pref_$key", value)

    /** The ids of the announcements read under storeId (the user id for the popup notices). */
    fun getStoreAnnouncementReadList(storeId: String?): Set<String> =
        SettingsStore.get("ds_announcement_read_$storeId", emptySet<String>())

    /**
     * Reads the whole set and writes a new one back, because read + announcementId builds a new
     * set and never changes the stored one in place. A null id writes the set back unchanged, and
     * an id already read leaves it as it was.
     */
    fun addStoreAnnouncementRead(storeId: String?, announcementId: String?) {
        val read = getStoreAnnouncementReadList(storeId)
        SettingsStore.setValue("ds_announcement_read_$storeId", if (announcementId == null) read else read + announcementId)
    }

    fun setDeviceToken(deviceToken: String?) = SettingsStore.setValue("ds_device_token", deviceToken)

    fun setCurrentCommunityId(communityId: String?) = SettingsStore.setValue("ds_community_id", communityId)

    fun setCurrentAssetId(assetId: String?) = SettingsStore.setValue("ds_asset_id", assetId)

    /** The last NHAppConfig as JSON, null until one was fetched. */
    fun getAppConfigJson(): String? = SettingsStore.get<String?>("ds_app_config", null)

    fun setAppConfigJson(json: String?) = SettingsStore.setValue("ds_app_config", json)

    /** The newest app version code reported by the version check, 0 before any. */
    fun getLatestVersionCode(): Int = SettingsStore.get("ds_latest_version_code", 0)

    fun setLatestVersionCode(versionCode: Int) = SettingsStore.setValue("ds_latest_version_code", versionCode)
}
