/*
 * Gives implementers default methods that keep the last server replies as JSON in SettingsStore.
 * Each key is a fixed prefix plus two ids joined by underscores. The device and zone lists use
 * mobile and auth, the gateway uses mobile and apartmentId, and the scene, linkage and aggregation
 * entries use userId and auth. A null id prints as "null" inside the key. The apartments, device
 * types and RCS token entries have a single key each, shared by all users.
 */
package scene

import app.download.SettingsStore

/**
 * The last server replies, kept as JSON in the settings per user (mobile, userId) and apartment
 * (auth, apartmentId), so the pages show them before the server answers; "" when none.
 */
interface DeviceSettings {

    /**
     * For example, mobile "138" and auth "a1" read the key "ds_device_list_138_a1".
     */
    fun getDeviceListCache(mobile: String?, auth: String?): String = SettingsStore.get("ds_device_list_${mobile}_$auth", "")

    /**
     * Writes under the same key getDeviceListCache reads.
     */
    fun saveDeviceList(mobile: String?, auth: String?, json: String?) = SettingsStore.setValue("ds_device_list_${mobile}_$auth", json)

    /**
     * Keyed like the device list, by mobile and auth.
     */
    fun getZoneListCache(mobile: String?, auth: String?): String = SettingsStore.get("ds_zone_list_${mobile}_$auth", "")

    fun saveZoneList(mobile: String?, auth: String?, json: String?) = SettingsStore.setValue("ds_zone_list_${mobile}_$auth", json)

    /**
     * Keyed by apartmentId rather than auth, unlike the two lists above.
     */
    fun getGatewayJson(mobile: String?, apartmentId: String?): String = SettingsStore.get("ds_gateway_${mobile}_$apartmentId", "")

    fun saveGatewayJson(mobile: String?, apartmentId: String?, gatewayJson: String?) =
        SettingsStore.setValue("ds_gateway_${mobile}_$apartmentId", gatewayJson)

    /**
     * Keyed by userId and auth, not mobile.
     */
    fun getSceneListCache(userId: String?, auth: String?): String = SettingsStore.get("ds_scene_list_${userId}_$auth", "")

    fun setSceneListCache(userId: String?, auth: String?, json: String?) = SettingsStore.setValue("ds_scene_list_${userId}_$auth", json)

    fun getLinkageListCache(userId: String?, auth: String?): String = SettingsStore.get("ds_linkage_list_${userId}_$auth", "")

    fun setLinkageListCache(userId: String?, auth: String?, json: String?) = SettingsStore.setValue("ds_linkage_list_${userId}_$auth", json)

    fun getAggregationJson(userId: String?, auth: String?): String = SettingsStore.get("ds_aggregation_${userId}_$auth", "")

    fun setAggregationJson(userId: String?, auth: String?, json: String?) = SettingsStore.setValue("ds_aggregation_${userId}_$auth", json)

    /**
     * A single key for all users, with no getter among these methods.
     */
    fun setApartmentsJson(json: String?) = SettingsStore.setValue("ds_apartments", json)

    /** The RCS device types (icons, properties, categories). */
    fun getDeviceCacheJson(): String = SettingsStore.get("ds_device_types", "")

    /**
     * A single key shared by all users.
     */
    fun setDeviceCache(json: String?) = SettingsStore.setValue("ds_device_types", json)

    fun getRcsTokenJson(): String = SettingsStore.get("ds_rcs_token", "")

    /**
     * The RCS token JSON sits under one key for all users.
     */
    fun setRcsToken(json: String?) = SettingsStore.setValue("ds_rcs_token", json)
}
