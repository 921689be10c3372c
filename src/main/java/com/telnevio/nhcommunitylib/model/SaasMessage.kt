/*
 * Holds the SaaS message requests and the decoders for their replies. getNotificationList and
 * getUnReadInfo send GETs through the session's apiClient via requestWithCallback. Each passes a
 * parser that turns the page's elements text into a typed array. The array decoders parse that
 * text with JSONArray and hand each element's text to a single-object decoder. That decoder builds
 * the model with the codec's opt helpers and the enum decoders. Decoding never throws: failures
 * are printed and become null, or an empty array.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestWithCallback
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observable
import store.AppStore

/**
 * The announcements of the app for one platform, a page at a time. A list call: it emits a Pair of
 * the decoded NHNotification array and the page information.
 */
fun AppStore.AppStoreSession.getNotificationList(os: NHOs? = null, size: Int? = null, page: String? = null): Observable<Any> { return _getNotificationList(this, NHGetNotificationListP(os, size, page)) }
/**
 * The parameters go as the JSON text of body. parser receives only the elements text of the page,
 * and isList = true gives the Pair described above.
 */
private fun _getNotificationList(session: AppStore.AppStoreSession, p: NHGetNotificationListP): Observable<Any> { val catalogue = ApiCatalogue.Saas; return session.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/app/notifications", body = AppConstants.JsonCodec.encodeNHGetNotificationListP(p).toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHNotificationArray(subStr) }, isList = true) }
/**
 * A null argument throws NullPointerException, while null fields are just left out. For example,
 * os null, size 20 and page "2" encode to {"size":20,"page":"2"}. os goes through encodeNHOs.
 */
fun AppConstants.JsonCodec.encodeNHGetNotificationListP(orig: NHGetNotificationListP?): JSONObject { if (orig == null) { throw NullPointerException("NHGetNotificationListP is null") }; val json = JSONObject(); orig.os?.let{ json.put("os", encodeNHOs(it)) }; orig.size?.let{ json.put("size", it) }; orig.page?.let{ json.put("page", it) }; return json }

/**
 * The unread count and newest message of each message category. A list call: it emits a Pair of
 * the decoded NHMessageUnread array and the page information.
 */
fun AppStore.AppStoreSession.getUnReadInfo(): Observable<Any> { val catalogue = ApiCatalogue.Saas; return this.apiClient().requestWithCallback(catalogue, HttpMethod.GET, path = "/users/messages/unread", parser = { subStr -> AppConstants.JsonCodec.decodeNHMessageUnreadArray(subStr) }, isList = true) }

/**
 * Elements that fail to decode are dropped; text that is not an array gives an empty array.
 */
fun AppConstants.JsonCodec.decodeNHNotificationArray(orig: String?): Array<NHNotification> { try { val jsonArray = JSONArray(orig); val list = ArrayList<NHNotification>(); for (i in 0 until jsonArray.length()) { decodeNHNotification(jsonArray.get(i).toString())?.let { list.add(it) } }; return list.toTypedArray() } catch (e: Exception) { e.printStackTrace() }; return arrayOf() }
/**
 * Null or empty text, or text that is not a JSON object, gives null. A missing or JSON-null "type"
 * passes null to decodeNHNotificationType, which then matches no constant and yields a null type.
 */
fun AppConstants.JsonCodec.decodeNHNotification(orig: String?): NHNotification? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHNotification(optString(json, "id"), optString(json, "content"), optString(json, "title"), decodeNHNotificationType(if (json.has("type") && !json.isNull("type")) json.getString("type") else null), optBoolean(json, "isPopup"), optString(json, "popupContent"), optLong(json, "effectiveTime"), optLong(json, "expiredTime")) } } catch (e: Exception) { e.printStackTrace() }; return null }

/**
 * Elements that fail to decode are dropped; text that is not an array gives an empty array.
 */
fun AppConstants.JsonCodec.decodeNHMessageUnreadArray(orig: String?): Array<NHMessageUnread> { try { val jsonArray = JSONArray(orig); val list = ArrayList<NHMessageUnread>(); for (i in 0 until jsonArray.length()) { decodeNHMessageUnread(jsonArray.get(i).toString())?.let { list.add(it) } }; return list.toTypedArray() } catch (e: Exception) { e.printStackTrace() }; return arrayOf() }
/**
 * This follows the same pattern as decodeNHNotification. A missing or null "messageCategory"
 * leaves the category null, and the counts and times come from the codec's optInt and optLong.
 */
fun AppConstants.JsonCodec.decodeNHMessageUnread(orig: String?): NHMessageUnread? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHMessageUnread(decodeNHMessageCategory(if (json.has("messageCategory") && !json.isNull("messageCategory")) json.getString("messageCategory") else null), optInt(json, "unReadCount"), optLong(json, "newestMessageTime"), optString(json, "newestMessage"), optString(json, "newestMessageId")) } } catch (e: Exception) { e.printStackTrace() }; return null }

/**
 * The extras of a push notification. type is read as text and decoded by its code, detail is kept
 * as the text of its value (a nested object as its JSON text) for the receiver to decode by type.
 */
fun AppConstants.JsonCodec.decodeNHPayload(orig: String?): NHPayload? { try { if (orig != null && orig.isNotEmpty()) { val json = JSONObject(orig); return NHPayload(decodeNHPayloadType(if (json.has("type") && !json.isNull("type")) json.getString("type") else null), optString(json, "detail"), optLong(json, "time")) } } catch (e: Exception) { e.printStackTrace() }; return null }

/**
 * Codes are the ordinals, 0 NewBulletin to 14 SecurityAlarm: NHPayloadType only appends constants.
 */
fun AppConstants.JsonCodec.decodeNHPayloadType(orig: String?): NHPayloadType? { if (orig != null) { try { return NHPayloadType.values().getOrNull(Integer.parseInt(orig)) } catch (e: Exception) { e.printStackTrace() } }; return null }
/**
 * Travels by exact, case-sensitive name, such as "SystemUpdate".
 */
fun AppConstants.JsonCodec.decodeNHNotificationType(orig: String?): NHNotificationType? { return NHNotificationType.values().firstOrNull { it.name == orig } }
/**
 * Travels by exact, case-sensitive name, such as "deviceWarning".
 */
fun AppConstants.JsonCodec.decodeNHMessageCategory(orig: String?): NHMessageCategory? { return NHMessageCategory.values().firstOrNull { it.name == orig } }
