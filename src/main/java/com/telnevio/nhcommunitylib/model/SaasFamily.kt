/*
 * Converts the family-member request and response models to and from JSON, and exposes two
 * AppStore calls that send them to the Saas API. Each encode function writes only the non-null
 * fields into a new JSONObject and throws on a null model. Each decode function returns null on
 * null, empty or unparseable input. The public AppStore.Companion functions build a parameter
 * model from their arguments and hand it to a private helper. That helper encodes the model as the
 * request body and, for the member list, decodes the response array item by item. Enum fields
 * travel as integer codes that are mapped in both directions.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import com.telnevio.nhcommunitylib.model.ReplyObservable as Observable
import store.AppStore
import org.json.JSONArray
import org.json.JSONObject

/**
 * A null model throws NullPointerException rather than producing an empty object, so callers must
 * pass a built model. A field that is absent is left out of the object instead of being written as
 * JSON null.
 */
fun AppConstants.JsonCodec.encodeNSDeleteUserMembersFaceP(p: NSDeleteUserMembersFaceP?): JSONObject {
    p ?: throw NullPointerException("NSDeleteUserMembersFaceP is null")
    val root = JSONObject()
    p.mobilePhone?.let { root.put("mobilePhone", it) }
    p.smsCode?.let { root.put("smsCode", it) }
    return root
}

/**
 * An empty string and malformed JSON both give null. The exception is printed, not rethrown, so
 * callers cannot tell a parse failure from a missing input.
 */
fun AppConstants.JsonCodec.decodeNSDeleteUserMembersFaceP(json: String?): NSDeleteUserMembersFaceP? {
    if (json == null || json.isEmpty()) {
        return null
    }
    try {
        val root = JSONObject(json)
        val mobilePhone = readString(root, "mobilePhone")
        val smsCode = readString(root, "smsCode")
        return NSDeleteUserMembersFaceP(
            mobilePhone = mobilePhone,
            smsCode = smsCode)
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Codes run from 0 to 3, with Other as 0. A null type maps to null.
 */
fun AppConstants.JsonCodec.encodeNSFamilyType(type: NSFamilyType?): Int? {
    return when (type) {
        NSFamilyType.Other -> 0
        NSFamilyType.Parent -> 1
        NSFamilyType.Child -> 2
        NSFamilyType.Friend -> 3
        else -> null
    }
}

/**
 * The raw value is parsed as an Int, so "2" gives Child. An unknown code such as "7" gives null. A
 * non-numeric string such as "x" throws NumberFormatException inside the try, which is printed and
 * also gives null.
 */
fun AppConstants.JsonCodec.decodeNSFamilyType(raw: String?): NSFamilyType? {
    raw ?: return null
    try {
        return when (raw.toInt()) {
            0 -> NSFamilyType.Other
            1 -> NSFamilyType.Parent
            2 -> NSFamilyType.Child
            3 -> NSFamilyType.Friend
            else -> null
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Unlike the family-type codes, certificate codes start at 1, so 0 has no certificate type.
 */
fun AppConstants.JsonCodec.encodeNSCertificateType(type: NSCertificateType?): Int? {
    return when (type) {
        NSCertificateType.CN -> 1
        NSCertificateType.EN -> 2
        NSCertificateType.CN_TW -> 3
        NSCertificateType.BL -> 4
        else -> null
    }
}

/**
 * Mirrors encodeNSCertificateType: "4" decodes to BL, while "0" or "5" decode to null.
 */
fun AppConstants.JsonCodec.decodeNSCertificateType(raw: String?): NSCertificateType? {
    raw ?: return null
    try {
        return when (raw.toInt()) {
            1 -> NSCertificateType.CN
            2 -> NSCertificateType.EN
            3 -> NSCertificateType.CN_TW
            4 -> NSCertificateType.BL
            else -> null
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Enum fields are stored as their integer codes through the codec functions above.
 * authenticationStatus and enable are written as Int and appExpiredTime as Long, while the lease
 * times stay strings.
 */
fun AppConstants.JsonCodec.encodeNSFamilyInfo(info: NSFamilyInfo?): JSONObject {
    info ?: throw NullPointerException("NSFamilyInfo is null")
    val root = JSONObject()
    info.id?.let { root.put("id", it) }
    info.accountId?.let { root.put("accountId", it) }
    info.name?.let { root.put("name", it) }
    info.firstName?.let { root.put("firstName", it) }
    info.secondName?.let { root.put("secondName", it) }
    info.email?.let { root.put("email", it) }
    info.mobilePhone?.let { root.put("mobilePhone", it) }
    info.mobilePhoneEncode?.let { root.put("mobilePhoneEncode", it) }
    info.avatarKey?.let { root.put("avatarKey", it) }
    info.avatarUrl?.let { root.put("avatarUrl", it) }
    info.authenticationStatus?.let { root.put("authenticationStatus", it.toInt()) }
    info.enable?.let { root.put("enable", it.toInt()) }
    info.leaseStartTime?.let { root.put("leaseStartTime", it) }
    info.leaseExpiredTime?.let { root.put("leaseExpiredTime", it) }
    info.appExpiredTime?.let { root.put("appExpiredTime", it.toLong()) }
    info.type?.let { root.put("type", AppConstants.JSON_CODEC.encodeNHUserType(it)) }
    info.familyType?.let { root.put("familyType", AppConstants.JSON_CODEC.encodeNSFamilyType(it)) }
    info.faceImageKey?.let { root.put("faceImageKey", it) }
    info.certificateType?.let { root.put("certificateType", AppConstants.JSON_CODEC.encodeNSCertificateType(it)) }
    info.certificateNumber?.let { root.put("certificateNumber", it) }
    return root
}

fun AppConstants.JsonCodec.decodeNSFamilyInfo(json: String?): NSFamilyInfo? {
    if (json == null || json.isEmpty()) {
        return null
    }
    try {
        val root = JSONObject(json)
        val id = readString(root, "id")
        val accountId = readString(root, "accountId")
        val name = readString(root, "name")
        val firstName = readString(root, "firstName")
        val secondName = readString(root, "secondName")
        val email = readString(root, "email")
        val mobilePhone = readString(root, "mobilePhone")
        val mobilePhoneEncode = readString(root, "mobilePhoneEncode")
        val avatarKey = readString(root, "avatarKey")
        val avatarUrl = readString(root, "avatarUrl")
        val authenticationStatus = readInt(root, "authenticationStatus")
        val enable = readInt(root, "enable")
        val leaseStartTime = readString(root, "leaseStartTime")
        val leaseExpiredTime = readString(root, "leaseExpiredTime")
        val appExpiredTime = readLong(root, "appExpiredTime")
        // Enum fields are read with getString, so a numeric JSON value such as 2 arrives at the
        // decoder as "2". The has and isNull checks turn a missing or JSON-null key into a null
        // argument instead of a JSONException.
        val type = decodeNHUserType(
            if (root.has("type") && !root.isNull("type")) root.getString("type") else null)
        val familyType = decodeNSFamilyType(
            if (root.has("familyType") && !root.isNull("familyType")) root.getString("familyType") else null)
        val faceImageKey = readString(root, "faceImageKey")
        val certificateType = decodeNSCertificateType(
            if (root.has("certificateType") && !root.isNull("certificateType")) root.getString("certificateType") else null)
        val certificateNumber = readString(root, "certificateNumber")
        // Any exception while reading a field discards the whole record, so one bad field makes
        // the entire member decode to null.
        return NSFamilyInfo(
            id = id,
            accountId = accountId,
            name = name,
            firstName = firstName,
            secondName = secondName,
            email = email,
            mobilePhone = mobilePhone,
            mobilePhoneEncode = mobilePhoneEncode,
            avatarKey = avatarKey,
            avatarUrl = avatarUrl,
            authenticationStatus = authenticationStatus,
            enable = enable,
            leaseStartTime = leaseStartTime,
            leaseExpiredTime = leaseExpiredTime,
            appExpiredTime = appExpiredTime,
            type = type,
            familyType = familyType,
            faceImageKey = faceImageKey,
            certificateType = certificateType,
            certificateNumber = certificateNumber)
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * type, page and size are written as Int and unPage as a boolean. Null filters are omitted, so the
 * server sees only the filters that were set.
 */
fun AppConstants.JsonCodec.encodeNSGetFamilyP(p: NSGetFamilyP?): JSONObject {
    p ?: throw NullPointerException("NSGetFamilyP is null")
    val root = JSONObject()
    p.type?.let { root.put("type", it.toInt()) }
    p.userAssetsId?.let { root.put("userAssetsId", it) }
    p.page?.let { root.put("page", it.toInt()) }
    p.size?.let { root.put("size", it.toInt()) }
    p.unPage?.let { root.put("unPage", it) }
    return root
}

fun AppConstants.JsonCodec.decodeNSGetFamilyP(json: String?): NSGetFamilyP? {
    if (json == null || json.isEmpty()) {
        return null
    }
    try {
        val root = JSONObject(json)
        val type = readInt(root, "type")
        val userAssetsId = readString(root, "userAssetsId")
        val page = readInt(root, "page")
        val size = readInt(root, "size")
        val unPage = readBoolean(root, "unPage")
        return NSGetFamilyP(
            type = type,
            userAssetsId = userAssetsId,
            page = page,
            size = size,
            unPage = unPage)
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * The member id is placed into the URL path with String.format. The phone number and SMS code
 * travel in the JSON body of the DELETE request.
 */
private fun _deleteUserMembersFace(client: AppStore.Companion, p: NSDeleteUserMembersFaceP, id: String): Observable<Any> {
    return client.repository().requestObservable(
        ApiCatalogue.Saas,
        HttpMethod.DELETE,
        path = String.format("/users/members/%s/face", id),
        body = AppConstants.JSON_CODEC.encodeNSDeleteUserMembersFaceP(p).toString())
}

/**
 * The filter object is serialized as the body of a GET request rather than as query parameters.
 * The parser receives the response payload as a string and must return an array.
 */
private fun _getFamily(client: AppStore.Companion, p: NSGetFamilyP): Observable<Array<NSFamilyInfo>> {
    return client.repository().requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/users/members",
        body = AppConstants.JSON_CODEC.encodeNSGetFamilyP(p).toString(),
        parser = { subStr ->
            try {
                val array = JSONArray(subStr)
                val list = mutableListOf<NSFamilyInfo?>()
                for (idx in 0 until array.length()) {
                    // Each element is re-serialized and decoded on its own. An element that fails
                    // to decode becomes null and is dropped by filterNotNull, so a three-item
                    // response with one malformed entry yields two members. If the top-level array
                    // itself fails to parse, an empty array is returned rather than an error.
                    list.add(AppConstants.JSON_CODEC.decodeNSFamilyInfo(array[idx].toString()))
                }
                list.filterNotNull().toTypedArray()
            }
            catch (e: Exception) {
                e.printStackTrace()
                arrayOf<NSFamilyInfo>()
            }
        },
        isList = true)
}

/**
 * Only id is required. Leaving out both mobilePhone and smsCode sends an empty JSON object as the
 * body.
 */
fun AppStore.Companion.deleteUserMembersFace(
    mobilePhone: String? = null,
    smsCode: String? = null,
    id: String): Observable<Any> {
    return _deleteUserMembersFace(
        client = AppStore,
        p = NSDeleteUserMembersFaceP(mobilePhone = mobilePhone, smsCode = smsCode),
        id = id)
}

/**
 * All filters are optional and default to null. For example, getFamily(page = 1, size = 20) sends
 * {"page":1,"size":20}.
 */
fun AppStore.Companion.getFamily(
    type: Int? = null,
    userAssetsId: String? = null,
    page: Int? = null,
    size: Int? = null,
    unPage: Boolean? = null): Observable<Array<NSFamilyInfo>> {
    return _getFamily(
        client = AppStore,
        p = NSGetFamilyP(
            type = type,
            userAssetsId = userAssetsId,
            page = page,
            size = size,
            unPage = unPage))
}
