/*
 * Converts the SaaS advertising, device-aggregation and domain models to and from JSON, and
 * exposes three Smart Home web API calls that use them. Each request helper encodes its parameter
 * model into a JSON body string and sends it to the Saas host through requestWithCallback. The
 * response text goes to a parser that calls the matching decode function. Decoders return null on
 * null, empty or unparseable input and print the stack trace instead of throwing; encoders throw
 * NullPointerException on a null model and skip null fields. Display types are coded as strings,
 * while ad types and link types are coded as integers.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants.JsonCodec
import app.http.ApiCatalogue
import app.http.HttpMethod
import io.reactivex.rxjava3.core.Observable
import app.http.requestWithCallback
import app.webapi.SmartHomeWebApi
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

/**
 * Builds an NHAdInfo field by field. Plain fields use the null-tolerant getters, and the four enum
 * fields are read as text and handed to their enum decoders.
 */
fun JsonCodec.Companion.decodeNHAdInfo(s: String?): NHAdInfo? {
    if (s == null || s.isEmpty()) { return null }

    try {
        val json = JSONObject(s)

        // The has/isNull guard matters because getString on a missing key throws JSONException,
        // which the outer catch would turn into a null for the whole ad. With the guard, only that
        // one field becomes null.
        return NHAdInfo(getStringOrNull(json, "id"), getStringOrNull(json, "name"), getStringOrNull(json, "subName"), decodeNHAdDisplayType(if (json.has("displayType") && !json.isNull("displayType")) { json.getString("displayType") } else { null }), getIntOrNull(json, "orderRight"), getStringOrNull(json, "pictureKey"), getStringOrNull(json, "pictureUrl"), getStringOrNull(json, "linkUrl"), getStringOrNull(json, "appletOriginalId"), getStringOrNull(json, "appletAppId"), decodeNHAdType(if (json.has("type") && !json.isNull("type")) { json.getString("type") } else { null }), decodeNHAdLinkType(if (json.has("linkType") && !json.isNull("linkType")) { json.getString("linkType") } else { null }), decodeNHBoolEnum(if (json.has("isTop") && !json.isNull("isTop")) { json.getString("isTop") } else { null }), getLongOrNull(json, "submitTime"))
    }
    catch (e: Exception) { e.printStackTrace(); return null }
}

/**
 * Only non-null fields are written, so decoding the result gives back the same nulls for absent
 * keys.
 */
fun JsonCodec.Companion.encodeNHAdInfo(o: NHAdInfo?): JSONObject {
    if (o == null) { throw NullPointerException("NHAdInfo is null") }

    val json = JSONObject()
    if (o.id != null) {
        json.put("id", o.id)
    }
    if (o.name != null) {
        json.put("name", o.name)
    }
    if (o.subName != null) {
        json.put("subName", o.subName)
    }
    if (o.displayType != null) {
        // The display type is written as its string code, for example Permanent becomes
        // "PERMANENT", which is the inverse of decodeNHAdDisplayType.
        json.put("displayType", JsonCodec.encodeNHAdDisplayType(o.displayType))
    }
    if (o.orderRight != null) {
        json.put("orderRight", o.orderRight)
    }
    if (o.pictureKey != null) {
        json.put("pictureKey", o.pictureKey)
    }
    if (o.pictureUrl != null) {
        json.put("pictureUrl", o.pictureUrl)
    }
    if (o.linkUrl != null) {
        json.put("linkUrl", o.linkUrl)
    }
    if (o.appletOriginalId != null) {
        json.put("appletOriginalId", o.appletOriginalId)
    }
    if (o.appletAppId != null) {
        json.put("appletAppId", o.appletAppId)
    }
    if (o.type != null) {
        // Ad type and link type are written as integers (for example Main becomes 2 and Content
        // becomes 2). The decoders read these back as text and parse them with toInt.
        json.put("type", JsonCodec.encodeNHAdType(o.type))
    }
    if (o.linkType != null) {
        json.put("linkType", JsonCodec.encodeNHAdLinkType(o.linkType))
    }
    if (o.isTop != null) {
        json.put("isTop", JsonCodec.encodeNHBoolEnum(o.isTop))
    }
    if (o.submitTime != null) {
        json.put("submitTime", o.submitTime)
    }
    return json
}

/**
 * A missing deviceType or aggregation key gives a null field, not a null item. So {} decodes to an
 * item whose two fields are both null.
 */
fun JsonCodec.Companion.decodeNHAggregationItem(s: String?): NHAggregationItem? {
    if (s == null || s.isEmpty()) { return null }

    try {
        val json = JSONObject(s)

        return NHAggregationItem(getIntOrNull(json, "deviceType"), getBooleanOrNull(json, "aggregation"))
    }
    catch (e: Exception) { e.printStackTrace(); return null }
}

fun JsonCodec.Companion.encodeNHAggregationItem(o: NHAggregationItem?): JSONObject {
    if (o == null) { throw NullPointerException("NHAggregationItem is null") }

    val json = JSONObject()
    if (o.deviceType != null) {
        json.put("deviceType", o.deviceType)
    }
    if (o.aggregation != null) {
        json.put("aggregation", o.aggregation)
    }
    return json
}

/**
 * Matching is exact and case-sensitive, so "permanent" or any unknown code yields null rather than
 * an error.
 */
fun JsonCodec.Companion.decodeNHAdDisplayType(s: String?): NHAdDisplayType? {
    if (s == null) { return null }

    try { 
        return when (s) {
            "DISPOSABLE" -> NHAdDisplayType.Disposable 
            "PERMANENT" -> NHAdDisplayType.Permanent 
            "DEVICE_PICTURE" -> NHAdDisplayType.DevicePicture 
            else -> null
        }
    }
    catch (e: Exception) { e.printStackTrace(); return null }
}

/**
 * A null input falls into the else branch and returns null.
 */
fun JsonCodec.Companion.encodeNHAdDisplayType(o: NHAdDisplayType?): String? {
    return when (o) {
        NHAdDisplayType.Disposable -> "DISPOSABLE" 
        NHAdDisplayType.Permanent -> "PERMANENT" 
        NHAdDisplayType.DevicePicture -> "DEVICE_PICTURE" 
        else -> null
    }
}

/**
 * Decodes the query model for the ad list. The type and displayType fields go through the same
 * guarded getString path as in decodeNHAdInfo.
 */
fun JsonCodec.Companion.decodeNHGetAdvertisingListP(s: String?): NHGetAdvertisingListP? {
    if (s == null || s.isEmpty()) { return null }

    try {
        val json = JSONObject(s)

        return NHGetAdvertisingListP(decodeNHAdType(if (json.has("type") && !json.isNull("type")) { json.getString("type") } else { null }), decodeNHAdDisplayType(if (json.has("displayType") && !json.isNull("displayType")) { json.getString("displayType") } else { null }), getIntOrNull(json, "page"), getIntOrNull(json, "size"))
    }
    catch (e: Exception) { e.printStackTrace(); return null }
}

fun JsonCodec.Companion.encodeNHGetAdvertisingListP(o: NHGetAdvertisingListP?): JSONObject {
    if (o == null) { throw NullPointerException("NHGetAdvertisingListP is null") }

    val json = JSONObject()
    if (o.type != null) {
        json.put("type", JsonCodec.encodeNHAdType(o.type))
    }
    if (o.displayType != null) {
        json.put("displayType", JsonCodec.encodeNHAdDisplayType(o.displayType))
    }
    if (o.page != null) {
        json.put("page", o.page)
    }
    if (o.size != null) {
        json.put("size", o.size)
    }
    return json
}

/**
 * Each array element is turned back into text with toString and decoded on its own. For example,
 * [{"deviceType":1}, 5] gives a one-item array, because JSONObject("5") throws inside
 * decodeNHAggregationItem.
 */
fun JsonCodec.Companion.decodeNHGetAggregationR(s: String?): NHGetAggregationR? {
    if (s == null || s.isEmpty()) { return null }

    try {
        val json = JSONObject(s)

        // Items that fail to decode are skipped; a missing or malformed "list" gives null
        return NHGetAggregationR(try { json.getJSONArray("list").let { a_ -> val list = ArrayList<NHAggregationItem>(); for (i in 0 until a_.length()) { val item = decodeNHAggregationItem(a_[i].toString()); if (item != null) { list.add(item) } }; Array(list.size) { list[it] } } } catch (e: Exception) { null })
    }
    catch (e: Exception) { e.printStackTrace(); return null }
}

fun JsonCodec.Companion.encodeNHGetAggregationR(o: NHGetAggregationR?): JSONObject {
    if (o == null) { throw NullPointerException("NHGetAggregationR is null") }

    val json = JSONObject()
    if (o.list != null) {
        // Each element is encoded through encodeNHAggregationItem; the `!!` restates the null
        // check above.
        json.put("list", JsonCodec.encodeArray(o.list!!) { subModel -> JsonCodec.encodeNHAggregationItem(subModel) })
    }
    return json
}

/**
 * The text is parsed as an integer, and codes 0 to 3 map in order to Launch, Login, Main and Info.
 * For example, "3" gives Info and "4" gives null. A non-number such as "x" throws
 * NumberFormatException, which is printed and turned into null.
 */
fun JsonCodec.Companion.decodeNHAdType(s: String?): NHAdType? {
    if (s == null) { return null }

    try { 
        val i_ = s.toInt()
        return when (i_) {
            0 -> NHAdType.Launch 
            1 -> NHAdType.Login 
            2 -> NHAdType.Main 
            3 -> NHAdType.Info 
            else -> null
        }
    }
    catch (e: Exception) { e.printStackTrace(); return null }
}

/**
 * Inverse of decodeNHAdType; a null input gives null.
 */
fun JsonCodec.Companion.encodeNHAdType(o: NHAdType?): Int? {
    return when (o) {
        NHAdType.Launch -> 0 
        NHAdType.Login -> 1 
        NHAdType.Main -> 2 
        NHAdType.Info -> 3 
        else -> null
    }
}

/**
 * Link codes start at 1, so "0" gives null here, while in decodeNHAdType 0 means Launch.
 */
fun JsonCodec.Companion.decodeNHAdLinkType(s: String?): NHAdLinkType? {
    if (s == null) { return null }

    try { 
        val i_ = s.toInt()
        return when (i_) {
            1 -> NHAdLinkType.Link 
            2 -> NHAdLinkType.Content 
            3 -> NHAdLinkType.Wxminiapp 
            else -> null
        }
    }
    catch (e: Exception) { e.printStackTrace(); return null }
}

/**
 * Inverse of decodeNHAdLinkType; a null input gives null.
 */
fun JsonCodec.Companion.encodeNHAdLinkType(o: NHAdLinkType?): Int? {
    return when (o) {
        NHAdLinkType.Link -> 1 
        NHAdLinkType.Content -> 2 
        NHAdLinkType.Wxminiapp -> 3 
        else -> null
    }
}

/**
 * Reads the single countryCode field; a missing key leaves it null.
 */
fun JsonCodec.Companion.decodeNHGetDomainP(s: String?): NHGetDomainP? {
    if (s == null || s.isEmpty()) { return null }

    try {
        val json = JSONObject(s)

        return NHGetDomainP(getStringOrNull(json, "countryCode"))
    }
    catch (e: Exception) { e.printStackTrace(); return null }
}

fun JsonCodec.Companion.encodeNHGetDomainP(o: NHGetDomainP?): JSONObject {
    if (o == null) { throw NullPointerException("NHGetDomainP is null") }

    val json = JSONObject()
    if (o.countryCode != null) {
        json.put("countryCode", o.countryCode)
    }
    return json
}

/**
 * Each of the five fields is read on its own, so a response missing only rcsAddress still decodes
 * with the other addresses filled in.
 */
fun JsonCodec.Companion.decodeNHGetDomainQ(s: String?): NHGetDomainQ? {
    if (s == null || s.isEmpty()) { return null }

    try {
        val json = JSONObject(s)

        return NHGetDomainQ(getStringOrNull(json, "countryCode"), getStringOrNull(json, "saasAddress"), getStringOrNull(json, "passAddress"), getStringOrNull(json, "rcsAddress"), getStringOrNull(json, "appWebAddress"))
    }
    catch (e: Exception) { e.printStackTrace(); return null }
}

fun JsonCodec.Companion.encodeNHGetDomainQ(o: NHGetDomainQ?): JSONObject {
    if (o == null) { throw NullPointerException("NHGetDomainQ is null") }

    val json = JSONObject()
    if (o.countryCode != null) {
        json.put("countryCode", o.countryCode)
    }
    if (o.saasAddress != null) {
        json.put("saasAddress", o.saasAddress)
    }
    if (o.passAddress != null) {
        json.put("passAddress", o.passAddress)
    }
    if (o.rcsAddress != null) {
        json.put("rcsAddress", o.rcsAddress)
    }
    if (o.appWebAddress != null) {
        json.put("appWebAddress", o.appWebAddress)
    }
    return json
}

/**
 * Sends a GET to /smarthome/ads on the Saas host, with the encoded parameters as the body. A null
 * p makes the encoder throw before the request is built.
 */
private fun _getAdvertisingList(a_: SmartHomeWebApi.Companion, p: NHGetAdvertisingListP?): Observable<Any> {
    val h_ = ApiCatalogue.Saas
    return a_.instance.requestWithCallback(h_, HttpMethod.GET, path = "/smarthome/ads", body = JsonCodec.encodeNHGetAdvertisingListP(p).toString(), parser = { subStr ->
        JsonCodec.let {
            try {
                // The whole response must be a top-level JSON array. Otherwise the catch returns
                // an empty array, so the subscriber gets no ads rather than a null.
                val array = JSONArray(subStr)
                val list = ArrayList<NHAdInfo>()
                for (i in 0 until array.length()) {
                    // Elements that fail to decode are dropped. For example, [adObject, 5,
                    // adObject] gives two ads.
                    val info = JsonCodec.decodeNHAdInfo(array[i].toString())
                    if (info != null) {
                        list.add(info)
                    }
                }
                list.toTypedArray()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyArray<NHAdInfo>()
            }
        }
    }, isList = true)
}

/**
 * Always passes a non-null parameter object, so the encoder does not throw. Arguments left at
 * their null default are simply left out of the body.
 */
fun SmartHomeWebApi.Companion.getAdvertisingList(type: NHAdType? = null, displayType: NHAdDisplayType? = null, page: Int? = null, size: Int? = null): Observable<Any> = _getAdvertisingList(SmartHomeWebApi, NHGetAdvertisingListP(type, displayType, page, size))

/**
 * No body is sent. The parser yields null when the response cannot be decoded as an
 * NHGetAggregationR.
 */
fun SmartHomeWebApi.Companion.getAggregation(): Observable<NHGetAggregationR?> {
    val h_ = ApiCatalogue.Saas
    return instance.requestWithCallback(h_, HttpMethod.GET, path = "/smarthome/app/homepage/devices/aggregation", parser = { subStr ->
        JsonCodec.decodeNHGetAggregationR(subStr)
    }) as Observable<NHGetAggregationR?>
}

/**
 * Works the same way as _getAdvertisingList, but against /domain and with a single-object response
 * decoded into NHGetDomainQ.
 */
private fun _getDomain(a_: SmartHomeWebApi.Companion, p: NHGetDomainP?): Observable<NHGetDomainQ?> {
    val h_ = ApiCatalogue.Saas
    return a_.instance.requestWithCallback(h_, HttpMethod.GET, path = "/domain", body = JsonCodec.encodeNHGetDomainP(p).toString(), parser = { subStr ->
        JsonCodec.decodeNHGetDomainQ(subStr)
    }) as Observable<NHGetDomainQ?>
}

/**
 * With the default null countryCode, the encoded body is the empty object "{}".
 */
fun SmartHomeWebApi.Companion.getDomain(countryCode: String? = null): Observable<NHGetDomainQ?> = _getDomain(SmartHomeWebApi, NHGetDomainP(countryCode))
