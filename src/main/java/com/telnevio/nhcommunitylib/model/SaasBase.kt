/*
 * Wraps a set of HTTP endpoints in the Saas catalogue and the JSON codecs for their parameter and
 * result models. Each public call packs its optional arguments into a parameter object. A private
 * helper then encodes that object with an encodeX function and sends it through the session's api
 * client. When a parser is given, the response text goes through the matching decodeX function.
 * Encoders and decoders come in mirrored pairs with the same key names: nested objects and arrays
 * go to per-type codecs, and enums are sent as integer codes.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observable
import store.AppStore

/**
 * The receiver is not used: the request runs on AppStore.defaultSession. The seven arguments must
 * stay in the same order as the NHBindPushP constructor. If every argument is null, a request
 * still goes out, with body "{}", because the encoder leaves out null fields.
 */
fun AppStore.AppStoreSession.bindPush(aliDeviceId: String? = null, brand: String? = null, os: NHOs? = null, sysVersion: String? = null, androidSys: Int? = null, apnsToken: String? = null, googleToken: String? = null): Observable<Any> { return _bindPush(AppStore.defaultSession, NHBindPushP(aliDeviceId, brand, os, sysVersion, androidSys, apnsToken, googleToken)) }
/**
 * Uses requestObservable as a POST with no parser, unlike the other endpoints in this file. The
 * Observable therefore carries whatever requestObservable emits, not a decoded model.
 */
private fun _bindPush(session: AppStore.AppStoreSession, p: NHBindPushP): Observable<Any> { val catalogue = ApiCatalogue.Saas; return session.apiClient().requestObservable(catalogue, HttpMethod.POST, path = "/push/bind", body = AppConstants.JsonCodec.encodeNHBindPushP(p).toString()) }
/**
 * Returns null for a null or empty string and for text that JSONObject cannot parse, printing the
 * stack trace in that case. "os" is read only when the key exists and is not JSON null; otherwise
 * decodeNHOs gets null and returns null. Arguments are positional, so they must match the
 * NHBindPushP constructor order.
 */
fun AppConstants.JsonCodec.decodeNHBindPushP(orig: String?): NHBindPushP? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHBindPushP(optString(json, "aliDeviceId"), optString(json, "brand"), decodeNHOs(if (json.has("os") && !json.isNull("os")) json.getString("os") else null), optString(json, "sysVersion"), optInt(json, "androidSys"), optString(json, "apnsToken"), optString(json, "googleToken")) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * Throws NullPointerException when given null. A null field is left out rather than written as
 * JSON null, so the server sees only the keys that were set. os goes out as its integer code, for
 * example NHOs.IOS becomes 1.
 */
fun AppConstants.JsonCodec.encodeNHBindPushP(orig: NHBindPushP?): JSONObject { if (orig == null) { throw NullPointerException("NHBindPushP is null") }; val json = JSONObject(); orig.aliDeviceId?.let{ json.put("aliDeviceId", it) }; orig.brand?.let{ json.put("brand", it) }; orig.os?.let{ json.put("os", encodeNHOs(it)) }; orig.sysVersion?.let{ json.put("sysVersion", it) }; orig.androidSys?.let{ json.put("androidSys", it) }; orig.apnsToken?.let{ json.put("apnsToken", it) }; orig.googleToken?.let{ json.put("googleToken", it) }; return json }

/**
 * Like bindPush, this sends on AppStore.defaultSession, not on the receiver. Leaving os null sends
 * an empty JSON object.
 */
fun AppStore.AppStoreSession.getAppConfig(os: NHOs? = null): Observable<Any> { return _getAppConfig(AppStore.defaultSession, NHGetAppConfigP(os)) }
/**
 * Sends a GET carrying the encoded parameters as body. The parser lambda turns the response text
 * into NHAppConfig; decodeNHAppConfig returns null for empty or malformed text.
 */
private fun _getAppConfig(session: AppStore.AppStoreSession, p: NHGetAppConfigP): Observable<Any> { val catalogue = ApiCatalogue.Saas; return session.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/app/config", body = AppConstants.JsonCodec.encodeNHGetAppConfigP(p).toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHAppConfig(subStr) }) }
/**
 * Mirrors encodeNHGetAppConfigP. A missing "os" key, a JSON-null "os", or an unknown code all
 * yield an object whose os is null.
 */
fun AppConstants.JsonCodec.decodeNHGetAppConfigP(orig: String?): NHGetAppConfigP? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHGetAppConfigP(decodeNHOs(if (json.has("os") && !json.isNull("os")) json.getString("os") else null)) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHGetAppConfigP(orig: NHGetAppConfigP?): JSONObject { if (orig == null) { throw NullPointerException("NHGetAppConfigP is null") }; val json = JSONObject(); orig.os?.let{ json.put("os", encodeNHOs(it)) }; return json }
/**
 * Each of the four sections is checked with has and isNull before it is read as a string and
 * handed to its own decoder. A missing section becomes a null field instead of failing the whole
 * object, so {"basic":{...}} alone yields an NHAppConfig with push, storage and
 * smartDeviceConfiguration null.
 */
fun AppConstants.JsonCodec.decodeNHAppConfig(orig: String?): NHAppConfig? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHAppConfig(decodeNHALiPush(if (json.has("push") && !json.isNull("push")) json.getString("push") else null), decodeNHALiStorage(if (json.has("storage") && !json.isNull("storage")) json.getString("storage") else null), decodeNHBasic(if (json.has("basic") && !json.isNull("basic")) json.getString("basic") else null), decodeNHSmartDeviceConfiguration(if (json.has("smartDeviceConfiguration") && !json.isNull("smartDeviceConfiguration")) json.getString("smartDeviceConfiguration") else null)) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * Nested sections are written as JSONObjects from their own encoders, not as strings. That matches
 * the object shape decodeNHAppConfig expects from the server.
 */
fun AppConstants.JsonCodec.encodeNHAppConfig(orig: NHAppConfig?): JSONObject { if (orig == null) { throw NullPointerException("NHAppConfig is null") }; val json = JSONObject(); orig.push?.let{ json.put("push", encodeNHALiPush(it)) }; orig.storage?.let{ json.put("storage", encodeNHALiStorage(it)) }; orig.basic?.let{ json.put("basic", encodeNHBasic(it)) }; orig.smartDeviceConfiguration?.let{ json.put("smartDeviceConfiguration", encodeNHSmartDeviceConfiguration(it)) }; return json }

/**
 * The argument is named platform, but it fills the customPlatform field and is sent under the
 * "customPlatform" key.
 */
fun AppStore.AppStoreSession.getCustomToken(platform: NHCustomPlatform? = null): Observable<Any> { return _getCustomToken(AppStore.defaultSession, NHGetCustomTokenP(platform)) }
/**
 * The response is decoded into NHThirdToken, which holds accessToken and expireTime.
 */
private fun _getCustomToken(session: AppStore.AppStoreSession, p: NHGetCustomTokenP): Observable<Any> { val catalogue = ApiCatalogue.Saas; return session.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/smarthome/custom/token", body = AppConstants.JsonCodec.encodeNHGetCustomTokenP(p).toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHThirdToken(subStr) }) }
/**
 * Uses decodeNHCustomPlatform, which recognises only code 1. Any other code, for example "2",
 * leaves customPlatform null.
 */
fun AppConstants.JsonCodec.decodeNHGetCustomTokenP(orig: String?): NHGetCustomTokenP? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHGetCustomTokenP(decodeNHCustomPlatform(if (json.has("customPlatform") && !json.isNull("customPlatform")) json.getString("customPlatform") else null)) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHGetCustomTokenP(orig: NHGetCustomTokenP?): JSONObject { if (orig == null) { throw NullPointerException("NHGetCustomTokenP is null") }; val json = JSONObject(); orig.customPlatform?.let{ json.put("customPlatform", encodeNHCustomPlatform(it)) }; return json }

/**
 * Both arguments are optional; bundleId is sent as given, with no check.
 */
fun AppStore.AppStoreSession.getLatestVersion(os: NHOs? = null, bundleId: String? = null): Observable<Any> { return _getLatestVersion(AppStore.defaultSession, NHGetLatestVersionP(os, bundleId)) }
/**
 * The response text from "/app/versions/latest" is decoded into NHVersionInfo.
 */
private fun _getLatestVersion(session: AppStore.AppStoreSession, p: NHGetLatestVersionP): Observable<Any> { val catalogue = ApiCatalogue.Saas; return session.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/app/versions/latest", body = AppConstants.JsonCodec.encodeNHGetLatestVersionP(p).toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHVersionInfo(subStr) }) }
/**
 * Field order is os, then bundleId, matching the NHGetLatestVersionP constructor.
 */
fun AppConstants.JsonCodec.decodeNHGetLatestVersionP(orig: String?): NHGetLatestVersionP? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHGetLatestVersionP(decodeNHOs(if (json.has("os") && !json.isNull("os")) json.getString("os") else null), optString(json, "bundleId")) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHGetLatestVersionP(orig: NHGetLatestVersionP?): JSONObject { if (orig == null) { throw NullPointerException("NHGetLatestVersionP is null") }; val json = JSONObject(); orig.os?.let{ json.put("os", encodeNHOs(it)) }; orig.bundleId?.let{ json.put("bundleId", it) }; return json }

/**
 * Takes no parameters and sends no body. It uses this.apiClient(), so it runs on the receiver
 * session, while the other calls in this file use AppStore.defaultSession. The parser decodes the
 * response into NHOssAuthenticationInfo.
 */
fun AppStore.AppStoreSession.getOssAuthentication(): Observable<Any> { val catalogue = ApiCatalogue.Saas; return this.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/oss/authentication", parser = { subStr -> AppConstants.JsonCodec.decodeNHOssAuthenticationInfo(subStr) }) }
/**
 * Six flat fields are read with the codec's opt helpers. expireTime goes through optLong, unlike
 * the string fields.
 */
fun AppConstants.JsonCodec.decodeNHOssAuthenticationInfo(orig: String?): NHOssAuthenticationInfo? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHOssAuthenticationInfo(optString(json, "accessKeyId"), optString(json, "accessKeySecret"), optString(json, "securityToken"), optString(json, "aliOssEndpoint"), optString(json, "ossEndpoint"), optLong(json, "expireTime")) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * Writes the six fields back under the same key names the decoder reads. Any null field is left
 * out.
 */
fun AppConstants.JsonCodec.encodeNHOssAuthenticationInfo(orig: NHOssAuthenticationInfo?): JSONObject { if (orig == null) { throw NullPointerException("NHOssAuthenticationInfo is null") }; val json = JSONObject(); orig.accessKeyId?.let{ json.put("accessKeyId", it) }; orig.accessKeySecret?.let{ json.put("accessKeySecret", it) }; orig.securityToken?.let{ json.put("securityToken", it) }; orig.aliOssEndpoint?.let{ json.put("aliOssEndpoint", it) }; orig.ossEndpoint?.let{ json.put("ossEndpoint", it) }; orig.expireTime?.let{ json.put("expireTime", it) }; return json }

/**
 * key and code are both optional and are sent under keys of the same names.
 */
fun AppStore.AppStoreSession.getOssUrl(key: String? = null, code: String? = null): Observable<Any> { return _getOssUrl(AppStore.defaultSession, NHGetOssUrlP(key, code)) }
/**
 * The response text is decoded into NHGetOssUrlR, which pairs a key with its url.
 */
private fun _getOssUrl(session: AppStore.AppStoreSession, p: NHGetOssUrlP): Observable<Any> { val catalogue = ApiCatalogue.Saas; return session.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/oss/file/url", body = AppConstants.JsonCodec.encodeNHGetOssUrlP(p).toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHGetOssUrlR(subStr) }) }
fun AppConstants.JsonCodec.decodeNHGetOssUrlP(orig: String?): NHGetOssUrlP? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHGetOssUrlP(optString(json, "key"), optString(json, "code")) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHGetOssUrlP(orig: NHGetOssUrlP?): JSONObject { if (orig == null) { throw NullPointerException("NHGetOssUrlP is null") }; val json = JSONObject(); orig.key?.let{ json.put("key", it) }; orig.code?.let{ json.put("code", it) }; return json }
/**
 * Reads "key" and "url". It returns null for an empty body or malformed JSON.
 */
fun AppConstants.JsonCodec.decodeNHGetOssUrlR(orig: String?): NHGetOssUrlR? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHGetOssUrlR(optString(json, "key"), optString(json, "url")) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHGetOssUrlR(orig: NHGetOssUrlR?): JSONObject { if (orig == null) { throw NullPointerException("NHGetOssUrlR is null") }; val json = JSONObject(); orig.key?.let{ json.put("key", it) }; orig.url?.let{ json.put("url", it) }; return json }

/**
 * deviceType is a plain Int, while os uses the NHOs enum, so they are encoded differently.
 */
fun AppStore.AppStoreSession.getThemeResource(os: NHOs? = null, deviceType: Int? = null, lastLoginAccount: String? = null): Observable<Any> { return _getThemeResource(AppStore.defaultSession, NHGetThemeResourceP(os, deviceType, lastLoginAccount)) }
/**
 * The parser decodes a single NHResourceInfo object from the response, not an array.
 */
private fun _getThemeResource(session: AppStore.AppStoreSession, p: NHGetThemeResourceP): Observable<Any> { val catalogue = ApiCatalogue.Saas; return session.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/users/themes/resources/available", body = AppConstants.JsonCodec.encodeNHGetThemeResourceP(p).toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHResourceInfo(subStr) }) }
/**
 * "os" goes through decodeNHOs, while deviceType is read with optInt as a plain number.
 */
fun AppConstants.JsonCodec.decodeNHGetThemeResourceP(orig: String?): NHGetThemeResourceP? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHGetThemeResourceP(decodeNHOs(if (json.has("os") && !json.isNull("os")) json.getString("os") else null), optInt(json, "deviceType"), optString(json, "lastLoginAccount")) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * os is written as its enum code, deviceType as given, and lastLoginAccount only if it is not
 * null.
 */
fun AppConstants.JsonCodec.encodeNHGetThemeResourceP(orig: NHGetThemeResourceP?): JSONObject { if (orig == null) { throw NullPointerException("NHGetThemeResourceP is null") }; val json = JSONObject(); orig.os?.let{ json.put("os", encodeNHOs(it)) }; orig.deviceType?.let{ json.put("deviceType", it) }; orig.lastLoginAccount?.let{ json.put("lastLoginAccount", it) }; return json }

/**
 * All four location arguments are strings, including longitude and latitude. Whichever ones are
 * null are left out of the request.
 */
fun AppStore.AppStoreSession.getWeather(city: String? = null, locationId: String? = null, longitude: String? = null, latitude: String? = null): Observable<Any> { return _getWeather(AppStore.defaultSession, NHGetWeatherP(city, locationId, longitude, latitude)) }
/**
 * Sends the encoded parameters to "/weather" and decodes the result into NHWeather.
 */
private fun _getWeather(session: AppStore.AppStoreSession, p: NHGetWeatherP): Observable<Any> { val catalogue = ApiCatalogue.Saas; return session.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/weather", body = AppConstants.JsonCodec.encodeNHGetWeatherP(p).toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHWeather(subStr) }) }
/**
 * Reads all four keys as strings with optString; none of them is parsed as a number.
 */
fun AppConstants.JsonCodec.decodeNHGetWeatherP(orig: String?): NHGetWeatherP? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHGetWeatherP(optString(json, "city"), optString(json, "locationId"), optString(json, "longitude"), optString(json, "latitude")) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHGetWeatherP(orig: NHGetWeatherP?): JSONObject { if (orig == null) { throw NullPointerException("NHGetWeatherP is null") }; val json = JSONObject(); orig.city?.let{ json.put("city", it) }; orig.locationId?.let{ json.put("locationId", it) }; orig.longitude?.let{ json.put("longitude", it) }; orig.latitude?.let{ json.put("latitude", it) }; return json }

/**
 * appVersionCode comes first here, unlike the other calls, where os leads. The order must match
 * NHGetWebLatestVersionP.
 */
fun AppStore.AppStoreSession.getWebLatestVersion(appVersionCode: Int? = null, os: NHOs? = null): Observable<Any> { return _getWebLatestVersion(AppStore.defaultSession, NHGetWebLatestVersionP(appVersionCode, os)) }
/**
 * The response from "/app/versions/h5/latest" is decoded into NHH5VersionItem.
 */
private fun _getWebLatestVersion(session: AppStore.AppStoreSession, p: NHGetWebLatestVersionP): Observable<Any> { val catalogue = ApiCatalogue.Saas; return session.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/app/versions/h5/latest", body = AppConstants.JsonCodec.encodeNHGetWebLatestVersionP(p).toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHH5VersionItem(subStr) }) }
/**
 * appVersionCode is read with optInt, and os through the enum decoder, following the constructor
 * order.
 */
fun AppConstants.JsonCodec.decodeNHGetWebLatestVersionP(orig: String?): NHGetWebLatestVersionP? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHGetWebLatestVersionP(optInt(json, "appVersionCode"), decodeNHOs(if (json.has("os") && !json.isNull("os")) json.getString("os") else null)) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHGetWebLatestVersionP(orig: NHGetWebLatestVersionP?): JSONObject { if (orig == null) { throw NullPointerException("NHGetWebLatestVersionP is null") }; val json = JSONObject(); orig.appVersionCode?.let{ json.put("appVersionCode", it) }; orig.os?.let{ json.put("os", encodeNHOs(it)) }; return json }

/**
 * The channel list sits in its own try block. If the key is missing or not an array, only that
 * field becomes null and the rest of NHALiPush still decodes. Each element is turned back into
 * text and decoded on its own, and elements that decode to null are dropped. So a three-element
 * array with one malformed entry yields an array of two.
 */
fun AppConstants.JsonCodec.decodeNHALiPush(orig: String?): NHALiPush? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHALiPush(optString(json, "appKey"), optString(json, "appSecret"), optString(json, "accessKey"), optString(json, "accessKeySecret"), optString(json, "androidNotificationChannel"), try { val jsonArray = json.getJSONArray("androidNotificationChannelList"); val list = ArrayList<NHAndroidChannel>(); for (i in 0 until jsonArray.length()) { val channel = decodeNHAndroidChannel(jsonArray.get(i).toString()); if (channel != null) { list.add(channel) } }; list.toTypedArray() } catch (e: Exception) { null }, optString(json, "androidPopupActivity"), optString(json, "pushTag")) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * The channel array is built with mapToJsonArray, which runs encodeNHAndroidChannel on each
 * element. The other fields are written under the same keys decodeNHALiPush reads.
 */
fun AppConstants.JsonCodec.encodeNHALiPush(orig: NHALiPush?): JSONObject { if (orig == null) { throw NullPointerException("NHALiPush is null") }; val json = JSONObject(); orig.appKey?.let{ json.put("appKey", it) }; orig.appSecret?.let{ json.put("appSecret", it) }; orig.accessKey?.let{ json.put("accessKey", it) }; orig.accessKeySecret?.let{ json.put("accessKeySecret", it) }; orig.androidNotificationChannel?.let{ json.put("androidNotificationChannel", it) }; orig.androidNotificationChannelList?.let{ json.put("androidNotificationChannelList", AppConstants.JsonCodec.mapToJsonArray(it) { subModel -> encodeNHAndroidChannel(subModel) }) }; orig.androidPopupActivity?.let{ json.put("androidPopupActivity", it) }; orig.pushTag?.let{ json.put("pushTag", it) }; return json }
/**
 * Both intervals are read with optInt. The code does not state their unit.
 */
fun AppConstants.JsonCodec.decodeNHBasic(orig: String?): NHBasic? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHBasic(optInt(json, "deviceStatusFetchInterval"), optInt(json, "deviceIdentifierFetchInterval")) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHBasic(orig: NHBasic?): JSONObject { if (orig == null) { throw NullPointerException("NHBasic is null") }; val json = JSONObject(); orig.deviceStatusFetchInterval?.let{ json.put("deviceStatusFetchInterval", it) }; orig.deviceIdentifierFetchInterval?.let{ json.put("deviceIdentifierFetchInterval", it) }; return json }
/**
 * The JSON key "description" fills the model field desc, which is the only key that differs from
 * its field name in this codec pair.
 */
fun AppConstants.JsonCodec.decodeNHAndroidChannel(orig: String?): NHAndroidChannel? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHAndroidChannel(optString(json, "id"), optString(json, "name"), optString(json, "description")) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * Writes desc back under "description", so a round trip with decodeNHAndroidChannel keeps the
 * value.
 */
fun AppConstants.JsonCodec.encodeNHAndroidChannel(orig: NHAndroidChannel?): JSONObject { if (orig == null) { throw NullPointerException("NHAndroidChannel is null") }; val json = JSONObject(); orig.id?.let{ json.put("id", it) }; orig.name?.let{ json.put("name", it) }; orig.desc?.let{ json.put("description", it) }; return json }
/**
 * Parses the string as an integer: "0" gives No and "1" gives Yes. Any other number, such as "2",
 * gives null. A non-numeric string, including an empty one, makes parseInt throw; the stack trace
 * is printed and null is returned.
 */
fun AppConstants.JsonCodec.decodeNHBoolEnum(orig: String?): NHBoolEnum? { if (orig != null) { try { when (Integer.parseInt(orig)) { 0 -> return NHBoolEnum.No; 1 -> return NHBoolEnum.Yes; else -> {} }; } catch (e: Exception) { e.printStackTrace() } }; return null }
/**
 * The inverse of decodeNHBoolEnum: No becomes 0 and Yes becomes 1. Null input returns null instead
 * of throwing, unlike the object encoders.
 */
fun AppConstants.JsonCodec.encodeNHBoolEnum(orig: NHBoolEnum?): Int? { if (orig == null) { return null }; when (orig) { NHBoolEnum.No -> return 0; NHBoolEnum.Yes -> return 1; else -> { return null } } }
/**
 * Only code 1 maps to NHCustomPlatform.YS. Every other integer returns null, and non-numeric text
 * prints a stack trace and returns null.
 */
fun AppConstants.JsonCodec.decodeNHCustomPlatform(orig: String?): NHCustomPlatform? { if (orig != null) { try { when (Integer.parseInt(orig)) { 1 -> return NHCustomPlatform.YS; else -> {} }; } catch (e: Exception) { e.printStackTrace() } }; return null }
fun AppConstants.JsonCodec.encodeNHCustomPlatform(orig: NHCustomPlatform?): Int? { if (orig == null) { return null }; when (orig) { NHCustomPlatform.YS -> return 1; else -> { return null } } }
/**
 * Codes 0 to 4 map, in order, to Android, IOS, PadAndroid, PadIos and Harmony. For example, "3"
 * gives PadIos, while "5" or "x" gives null. A new NHOs value needs a new code here and in
 * encodeNHOs, or it will not round-trip.
 */
fun AppConstants.JsonCodec.decodeNHOs(orig: String?): NHOs? { if (orig != null) { try { when (Integer.parseInt(orig)) { 0 -> return NHOs.Android; 1 -> return NHOs.IOS; 2 -> return NHOs.PadAndroid; 3 -> return NHOs.PadIos; 4 -> return NHOs.Harmony; else -> {} }; } catch (e: Exception) { e.printStackTrace() } }; return null }
/**
 * Must stay the exact inverse of decodeNHOs. For example, Harmony becomes 4, which decodes back to
 * Harmony.
 */
fun AppConstants.JsonCodec.encodeNHOs(orig: NHOs?): Int? { if (orig == null) { return null }; when (orig) { NHOs.Android -> return 0; NHOs.IOS -> return 1; NHOs.PadAndroid -> return 2; NHOs.PadIos -> return 3; NHOs.Harmony -> return 4; else -> { return null } } }
/**
 * Works the same way as the channel list in decodeNHALiPush. A missing or non-array
 * "ossCatalogueConfigList" makes only that field null, and any entry that decodeNHOssConfig
 * rejects is left out of the array.
 */
fun AppConstants.JsonCodec.decodeNHALiStorage(orig: String?): NHALiStorage? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHALiStorage(optString(json, "endPoint"), optString(json, "bucketName"), optString(json, "accessKey"), optString(json, "accessSecret"), optString(json, "publicBucketName"), optString(json, "privateBucketName"), optLong(json, "effectiveTime"), try { val jsonArray = json.getJSONArray("ossCatalogueConfigList"); val list = ArrayList<NHOssConfig>(); for (i in 0 until jsonArray.length()) { val config = decodeNHOssConfig(jsonArray.get(i).toString()); if (config != null) { list.add(config) } }; list.toTypedArray() } catch (e: Exception) { null }) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * effectiveTime is written as the Long it holds. The config list is rebuilt through mapToJsonArray
 * with encodeNHOssConfig.
 */
fun AppConstants.JsonCodec.encodeNHALiStorage(orig: NHALiStorage?): JSONObject { if (orig == null) { throw NullPointerException("NHALiStorage is null") }; val json = JSONObject(); orig.endPoint?.let{ json.put("endPoint", it) }; orig.bucketName?.let{ json.put("bucketName", it) }; orig.accessKey?.let{ json.put("accessKey", it) }; orig.accessSecret?.let{ json.put("accessSecret", it) }; orig.publicBucketName?.let{ json.put("publicBucketName", it) }; orig.privateBucketName?.let{ json.put("privateBucketName", it) }; orig.effectiveTime?.let{ json.put("effectiveTime", it) }; orig.ossCatalogueConfigList?.let{ json.put("ossCatalogueConfigList", AppConstants.JsonCodec.mapToJsonArray(it) { subModel -> encodeNHOssConfig(subModel) }) }; return json }
/**
 * Reads code, bucketName and catalogue as strings. An empty element string returns null, which the
 * list decoder then drops.
 */
fun AppConstants.JsonCodec.decodeNHOssConfig(orig: String?): NHOssConfig? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHOssConfig(optString(json, "code"), optString(json, "bucketName"), optString(json, "catalogue")) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHOssConfig(orig: NHOssConfig?): JSONObject { if (orig == null) { throw NullPointerException("NHOssConfig is null") }; val json = JSONObject(); orig.code?.let{ json.put("code", it) }; orig.bucketName?.let{ json.put("bucketName", it) }; orig.catalogue?.let{ json.put("catalogue", it) }; return json }
/**
 * expireTime is read with optLong, while accessToken is read as a string.
 */
fun AppConstants.JsonCodec.decodeNHThirdToken(orig: String?): NHThirdToken? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHThirdToken(optString(json, "accessToken"), optLong(json, "expireTime")) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHThirdToken(orig: NHThirdToken?): JSONObject { if (orig == null) { throw NullPointerException("NHThirdToken is null") }; val json = JSONObject(); orig.accessToken?.let{ json.put("accessToken", it) }; orig.expireTime?.let{ json.put("expireTime", it) }; return json }
/**
 * Holds a single appKey string. An empty or malformed input returns null.
 */
fun AppConstants.JsonCodec.decodeNHYSConfig(orig: String?): NHYSConfig? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHYSConfig(optString(json, "appKey")) } } catch (e: Exception) { e.printStackTrace() }; return null }
fun AppConstants.JsonCodec.encodeNHYSConfig(orig: NHYSConfig?): JSONObject { if (orig == null) { throw NullPointerException("NHYSConfig is null") }; val json = JSONObject(); orig.appKey?.let{ json.put("appKey", it) }; return json }
/**
 * The "yingshi" sub-object is passed on only when present and not JSON null. Otherwise the result
 * still exists but its yingshi field is null.
 */
fun AppConstants.JsonCodec.decodeNHSmartDeviceConfiguration(orig: String?): NHSmartDeviceConfiguration? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHSmartDeviceConfiguration(decodeNHYSConfig(if (json.has("yingshi") && !json.isNull("yingshi")) json.getString("yingshi") else null)) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * Writes yingshi as a nested JSONObject from encodeNHYSConfig, and only when it is set.
 */
fun AppConstants.JsonCodec.encodeNHSmartDeviceConfiguration(orig: NHSmartDeviceConfiguration?): JSONObject { if (orig == null) { throw NullPointerException("NHSmartDeviceConfiguration is null") }; val json = JSONObject(); orig.yingshi?.let{ json.put("yingshi", encodeNHYSConfig(it)) }; return json }
/**
 * isForce and os go through the enum decoders, so an unknown code leaves that one field null.
 * updateTime and createTime are read as Long. The thirteen values are positional and must follow
 * the NHVersionInfo constructor order.
 */
fun AppConstants.JsonCodec.decodeNHVersionInfo(orig: String?): NHVersionInfo? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHVersionInfo(optString(json, "id"), optString(json, "versionName"), optInt(json, "versionCode"), optString(json, "url"), optString(json, "appId"), decodeNHBoolEnum(if (json.has("isForce") && !json.isNull("isForce")) json.getString("isForce") else null), optLong(json, "updateTime"), optString(json, "updateContent"), optLong(json, "createTime"), optString(json, "createUser"), optString(json, "updateUser"), decodeNHOs(if (json.has("os") && !json.isNull("os")) json.getString("os") else null), optString(json, "appName")) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * isForce is written through encodeNHBoolEnum and os through encodeNHOs, so both go out as integer
 * codes, not as enum names.
 */
fun AppConstants.JsonCodec.encodeNHVersionInfo(orig: NHVersionInfo?): JSONObject { if (orig == null) { throw NullPointerException("NHVersionInfo is null") }; val json = JSONObject(); orig.id?.let{ json.put("id", it) }; orig.versionName?.let{ json.put("versionName", it) }; orig.versionCode?.let{ json.put("versionCode", it) }; orig.url?.let{ json.put("url", it) }; orig.appId?.let{ json.put("appId", it) }; orig.isForce?.let{ json.put("isForce", encodeNHBoolEnum(it)) }; orig.updateTime?.let{ json.put("updateTime", it) }; orig.updateContent?.let{ json.put("updateContent", it) }; orig.createTime?.let{ json.put("createTime", it) }; orig.createUser?.let{ json.put("createUser", it) }; orig.updateUser?.let{ json.put("updateUser", it) }; orig.os?.let{ json.put("os", encodeNHOs(it)) }; orig.appName?.let{ json.put("appName", it) }; return json }
/**
 * Here "os" is read as a plain Int with optInt, not through decodeNHOs. "whiteList" elements are
 * kept as their string form without filtering, and a missing or non-array "whiteList" gives null
 * for that field only.
 */
fun AppConstants.JsonCodec.decodeNHResourceInfo(orig: String?): NHResourceInfo? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHResourceInfo(optInt(json, "deviceType"), optString(json, "resourceId"), optInt(json, "os"), optString(json, "resourceMd5"), optString(json, "resourceName"), optString(json, "remark"), optString(json, "versionCode"), optLong(json, "startTime"), optLong(json, "endTime"), optString(json, "resourceKey"), optString(json, "resourceUrl"), optString(json, "name"), try { val jsonArray = json.getJSONArray("whiteList"); val list = ArrayList<String>(); for (i in 0 until jsonArray.length()) { list.add(jsonArray.get(i).toString()) }; list.toTypedArray() } catch (e: Exception) { null }, optString(json, "id"), optString(json, "tag")) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * whiteList is passed to mapToJsonArray with an identity mapper, so its strings are written
 * unchanged. os is written as the raw Int it holds.
 */
fun AppConstants.JsonCodec.encodeNHResourceInfo(orig: NHResourceInfo?): JSONObject { if (orig == null) { throw NullPointerException("NHResourceInfo is null") }; val json = JSONObject(); orig.deviceType?.let{ json.put("deviceType", it) }; orig.resourceId?.let{ json.put("resourceId", it) }; orig.os?.let{ json.put("os", it) }; orig.resourceMd5?.let{ json.put("resourceMd5", it) }; orig.resourceName?.let{ json.put("resourceName", it) }; orig.remark?.let{ json.put("remark", it) }; orig.versionCode?.let{ json.put("versionCode", it) }; orig.startTime?.let{ json.put("startTime", it) }; orig.endTime?.let{ json.put("endTime", it) }; orig.resourceKey?.let{ json.put("resourceKey", it) }; orig.resourceUrl?.let{ json.put("resourceUrl", it) }; orig.name?.let{ json.put("name", it) }; orig.whiteList?.let{ json.put("whiteList", AppConstants.JsonCodec.mapToJsonArray(it) { subModel -> subModel }) }; orig.id?.let{ json.put("id", it) }; orig.tag?.let{ json.put("tag", it) }; return json }
/**
 * wind and aqi are read as integers; every other weather field, pm25 and temperature included, is
 * kept as a string.
 */
fun AppConstants.JsonCodec.decodeNHWeather(orig: String?): NHWeather? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHWeather(optString(json, "location"), optString(json, "pm25"), optString(json, "temperature"), optString(json, "condCode"), optString(json, "condKey"), optString(json, "cond"), optInt(json, "wind"), optString(json, "quality"), optInt(json, "aqi")) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * Writes each non-null field under the key the decoder reads. wind and aqi go out as numbers.
 */
fun AppConstants.JsonCodec.encodeNHWeather(orig: NHWeather?): JSONObject { if (orig == null) { throw NullPointerException("NHWeather is null") }; val json = JSONObject(); orig.location?.let{ json.put("location", it) }; orig.pm25?.let{ json.put("pm25", it) }; orig.temperature?.let{ json.put("temperature", it) }; orig.condCode?.let{ json.put("condCode", it) }; orig.condKey?.let{ json.put("condKey", it) }; orig.cond?.let{ json.put("cond", it) }; orig.wind?.let{ json.put("wind", it) }; orig.quality?.let{ json.put("quality", it) }; orig.aqi?.let{ json.put("aqi", it) }; return json }
/**
 * Nineteen positional values are read in the NHH5VersionItem constructor order. The version codes
 * and optlock are read with optInt, and the two timestamps with optLong.
 */
fun AppConstants.JsonCodec.decodeNHH5VersionItem(orig: String?): NHH5VersionItem? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHH5VersionItem(optString(json, "id"), optString(json, "appId"), optString(json, "updateContent"), optString(json, "url"), optString(json, "urlKey"), optString(json, "md5"), optString(json, "wgtKey"), optString(json, "wgtMd5"), optString(json, "versionName"), optInt(json, "versionCode"), optInt(json, "androidAppVersionCode"), optInt(json, "iosAppVersionCode"), optLong(json, "createTime"), optLong(json, "updateTime"), optString(json, "createUser"), optString(json, "createUserId"), optString(json, "updateUser"), optString(json, "updateUserId"), optInt(json, "optlock")) } } catch (e: Exception) { e.printStackTrace() }; return null }
/**
 * Mirrors decodeNHH5VersionItem key for key. A null field is left out, so a decoded item
 * re-encodes to the same set of keys.
 */
fun AppConstants.JsonCodec.encodeNHH5VersionItem(orig: NHH5VersionItem?): JSONObject { if (orig == null) { throw NullPointerException("NHH5VersionItem is null") }; val json = JSONObject(); orig.id?.let{ json.put("id", it) }; orig.appId?.let{ json.put("appId", it) }; orig.updateContent?.let{ json.put("updateContent", it) }; orig.url?.let{ json.put("url", it) }; orig.urlKey?.let{ json.put("urlKey", it) }; orig.md5?.let{ json.put("md5", it) }; orig.wgtKey?.let{ json.put("wgtKey", it) }; orig.wgtMd5?.let{ json.put("wgtMd5", it) }; orig.versionName?.let{ json.put("versionName", it) }; orig.versionCode?.let{ json.put("versionCode", it) }; orig.androidAppVersionCode?.let{ json.put("androidAppVersionCode", it) }; orig.iosAppVersionCode?.let{ json.put("iosAppVersionCode", it) }; orig.createTime?.let{ json.put("createTime", it) }; orig.updateTime?.let{ json.put("updateTime", it) }; orig.createUser?.let{ json.put("createUser", it) }; orig.createUserId?.let{ json.put("createUserId", it) }; orig.updateUser?.let{ json.put("updateUser", it) }; orig.updateUserId?.let{ json.put("updateUserId", it) }; orig.optlock?.let{ json.put("optlock", it) }; return json }
