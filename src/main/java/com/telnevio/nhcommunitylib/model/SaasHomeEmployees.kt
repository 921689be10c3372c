/*
 * Converts community records and the employee community-list query between Kotlin models and
 * org.json objects, then uses them to fetch the communities of the current employee. A call to
 * getEmployeesCommunityList packs its arguments into NSGetEmployeesCommunityListP.
 * _getEmployeesCommunityList encodes that to a JSON body and sends a GET to the Saas catalogue.
 * Its parser turns the reply array into NSCommunity values through decodeNSCommunity, which relies
 * on the community-type string codec. Encoders throw on a null model, while decoders swallow
 * errors and return null.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestWithCallback
import com.telnevio.nhcommunitylib.model.ReplyObservable as Observable
import store.AppStore
import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps each enum constant to its wire string; a null argument falls into the else branch and
 * yields null.
 */
fun AppConstants.JsonCodec.encodeNSCommunityTypeEmployees(communitytypebd: NSCommunityTypeEmployees?): String? {
    val comtype = when(communitytypebd) {
        NSCommunityTypeEmployees.OFFICE -> "OFFICE"
        NSCommunityTypeEmployees.PERSONAL -> "PERSONAL"
        NSCommunityTypeEmployees.COMMUNITY -> "COMMUNITY"
        else -> null
    }
    return comtype
}


/**
 * Throws NullPointerException on a null model instead of returning an empty object. Only non-null
 * properties are written, so unset fields are left out of the JSON entirely and never sent as JSON
 * null.
 */
fun AppConstants.JsonCodec.encodeNSCommunity(community: NSCommunity?): JSONObject {
    val communitybd = community ?: throw NullPointerException("NSCommunity is null")
    val jsonobj = JSONObject()

    communitybd.id?.let { jsonobj.put("id", it) }
    communitybd.code?.let { jsonobj.put("code", it) }
    communitybd.name?.let { jsonobj.put("name", it) }
    communitybd.address?.let { jsonobj.put("address", it) }
    communitybd.status?.let { jsonobj.put("status", it.toInt()) }
    communitybd.isInvented?.let { jsonobj.put("isInvented", it) }
    communitybd.totalArea?.let { jsonobj.put("totalArea", it) }
    communitybd.households?.let { jsonobj.put("households", it) }
    communitybd.provinceName?.let { jsonobj.put("provinceName", it) }
    communitybd.cityName?.let { jsonobj.put("cityName", it) }
    communitybd.cityCode?.let { jsonobj.put("cityCode", it) }
    communitybd.districtName?.let { jsonobj.put("districtName", it) }
    communitybd.districtCode?.let { jsonobj.put("districtCode", it) }
    communitybd.countryCode?.let { jsonobj.put("countryCode", it) }
    communitybd.countryName?.let { jsonobj.put("countryName", it) }
    communitybd.postalCode?.let { jsonobj.put("postalCode", it) }
    communitybd.timeZone?.let { jsonobj.put("timeZone", it) }
    // If the type encoder returned null, org.json's put with a null value removes the key, so the
    // field would simply be absent.
    communitybd.communityType?.let { jsonobj.put("communityType", AppConstants.encodeNSCommunityTypeEmployees(it)) }
    communitybd.maxApartmentUser?.let { jsonobj.put("maxApartmentUser", it) }
    // Timestamps are written as Long, which matches the getLong reads in decodeNSCommunity.
    communitybd.createTime?.let { jsonobj.put("createTime", it.toLong()) }
    communitybd.updateTime?.let { jsonobj.put("updateTime", it.toLong()) }
    communitybd.createUser?.let { jsonobj.put("createUser", it) }
    communitybd.updateUser?.let { jsonobj.put("updateUser", it) }
    communitybd.propertyName?.let { jsonobj.put("propertyName", it) }
    communitybd.customerName?.let { jsonobj.put("customerName", it) }
    communitybd.customerId?.let { jsonobj.put("customerId", it) }
    communitybd.engineeringName?.let { jsonobj.put("engineeringName", it) }
    communitybd.qrCodeContent?.let { jsonobj.put("qrCodeContent", it) }
    communitybd.isDefault?.let { jsonobj.put("isDefault", it) }

    return jsonobj
}

/**
 * Matching is exact and case-sensitive, so "office" or an unknown value decodes to null rather
 * than failing.
 */
fun AppConstants.JsonCodec.decodeNSCommunityTypeEmployees(community: String?): NSCommunityTypeEmployees? {
    try {
        val communbd = community ?: return null
        val type = when(communbd) {
            "OFFICE" -> NSCommunityTypeEmployees.OFFICE
            "PERSONAL" -> NSCommunityTypeEmployees.PERSONAL
            "COMMUNITY" -> NSCommunityTypeEmployees.COMMUNITY
            else -> null
        }
        return type
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Returns null for null, empty or unparsable input, printing the stack trace in the last case.
 * Arguments are positional and must follow NSCommunity's constructor order. Swapping two adjacent
 * String fields such as cityName and cityCode would still compile but would store the values in
 * the wrong properties.
 */
fun AppConstants.JsonCodec.decodeNSCommunity(model: String?): NSCommunity? {
    try {
        val str = model ?: return null
        if (str.isEmpty()) {
            return null
        }
        val jsonObject = JSONObject(str)
        return NSCommunity(
            getString(jsonObject, "id"),
            getString(jsonObject, "code"),
            getString(jsonObject, "name"),
            getString(jsonObject, "address"),
            getInt(jsonObject, "status"),
            getBoolean(jsonObject, "isInvented"),
            getString(jsonObject, "totalArea"),
            getString(jsonObject, "households"),
            getString(jsonObject, "provinceName"),
            getString(jsonObject, "cityName"),
            getString(jsonObject, "cityCode"),
            getString(jsonObject, "districtName"),
            getString(jsonObject, "districtCode"),
            getString(jsonObject, "countryCode"),
            getString(jsonObject, "countryName"),
            getString(jsonObject, "postalCode"),
            getString(jsonObject, "timeZone"),
            decodeNSCommunityTypeEmployees(
                if (jsonObject.has("communityType") && !jsonObject.isNull("communityType"))
                    jsonObject.getString("communityType") else null
            ),
            getString(jsonObject, "maxApartmentUser"),
            getLong(jsonObject, "createTime"),
            getLong(jsonObject, "updateTime"),
            getString(jsonObject, "createUser"),
            getString(jsonObject, "updateUser"),
            getString(jsonObject, "propertyName"),
            getString(jsonObject, "customerName"),
            getString(jsonObject, "customerId"),
            getString(jsonObject, "engineeringName"),
            getString(jsonObject, "qrCodeContent"),
            getBoolean(jsonObject, "isDefault")
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}


/**
 * Like encodeNSCommunity, this throws on null and omits unset paging fields. For example, page=2
 * with size and unPage null encodes to {"page":2}.
 */
fun AppConstants.JsonCodec.encodeNSGetEmployeesCommunityListP(model: NSGetEmployeesCommunityListP?): JSONObject {
    val modelbd = model ?: throw NullPointerException("NSGetEmployeesCommunityListP is null")
    val jsonobj = JSONObject()

    modelbd.unPage?.let { jsonobj.put("unPage", it) }
    modelbd.page?.let { jsonobj.put("page", it.toInt()) }
    modelbd.size?.let { jsonobj.put("size", it.toInt()) }

    return jsonobj
}

/**
 * Mirrors the encoder above and returns null for null, empty or malformed text.
 */
fun AppConstants.JsonCodec.decodeNSGetEmployeesCommunityListP(model: String?): NSGetEmployeesCommunityListP? {
    try {
        val modelbd = model ?: return null
        if (modelbd.isEmpty()) {
            return null
        }
        val modelJsonObject = JSONObject(modelbd)
        return NSGetEmployeesCommunityListP(
            getBoolean(modelJsonObject, "unPage"),
            getInt(modelJsonObject, "page"),
            getInt(modelJsonObject, "size")
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * params must be non-null, because the encoder throws before any request is made. The query is
 * sent as a JSON body even though the method is GET.
 */
private fun _getEmployeesCommunityList(session: AppStore.Companion, params: NSGetEmployeesCommunityListP?): Observable<Array<NSCommunity>> {
    return session.apiClient().requestWithCallback(ApiCatalogue.Saas, HttpMethod.GET,
        path = "/employees/communities",
        body = AppConstants.encodeNSGetEmployeesCommunityListP(params).toString(),
        parser = { jsonText: String ->
             try {
                 // Each element is re-serialized and decoded on its own, so undecodable elements
                 // are dropped individually. For example, three elements with one bad one give an
                 // array of two. Only a reply that is not a JSON array at all yields an empty
                 // array.
                 val jsonArray = JSONArray(jsonText)
                 val parsed = ArrayList<NSCommunity>()
                 for (index in 0 until jsonArray.length()) {
                     val jsonObject = jsonArray.get(index).toString()
                     val item = AppConstants.decodeNSCommunity(jsonObject)
                     if (item != null) {
                         parsed.add(item)
                     }
                 }

                 parsed.toTypedArray()
             } catch (e: Exception) {
                 e.printStackTrace()
                 arrayOf<NSCommunity>()
             }
        }, isList = true)
}

fun AppStore.Companion.getEmployeesCommunityList(unPage: Boolean? = null,
                                                 page: Int? = null,
                                                 size: Int? = null): Observable<Array<NSCommunity>> {

    // This path always passes a constructed params object, so the encoder's null check cannot
    // trigger here. With all defaults the body is "{}".
    return _getEmployeesCommunityList(AppStore, NSGetEmployeesCommunityListP(unPage, page, size))
}
