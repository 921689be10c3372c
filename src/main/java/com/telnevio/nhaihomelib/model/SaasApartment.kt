/*
 * Wraps the Saas API's area, family-member and user-apartment endpoints, and provides hand-written
 * JSON encoders and decoders for the models those calls send and receive. Public extensions on
 * SmartHomeWebApi.Companion build a parameter model. A private helper or inline call encodes that
 * model with AppConstants.JSON_CODEC into the request body and supplies a parser lambda that turns
 * the response string into model objects. Each decoder returns null for null or empty input and
 * prints and swallows parse errors, so callers see missing data instead of exceptions. NHDeep and
 * NHFamilyType map to fixed integers in both directions, so each encode table must stay in step
 * with its decode table.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants
import app.download.AppConstants.JsonCodec
import app.http.ApiCatalogue
import app.http.requestObservable
import app.http.requestWithCallback
import app.http.HttpMethod
import app.webapi.SmartHomeWebApi
import com.telnevio.nhhttplib.model.NHSaasListRequest
import com.telnevio.nhhttplib.model.SaasModelKt.encodeNHSaasListRequest
import org.json.JSONArray
import org.json.JSONObject

// region 私有请求
private fun _getArea(gateway: SmartHomeWebApi.Companion, p: NHGetAreaP) =
    gateway.instance.requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/areas",
        body = AppConstants.JSON_CODEC.encodeNHGetAreaP(p).toString(),
        parser = { subStr: String ->
            try {
                // The response must be a JSON array. Each element is turned back into a string and
                // parsed again by decodeNHCity, and elements that decode to null are dropped, so a
                // three-element array with one malformed entry yields two cities.
                val array = JSONArray(subStr)
                val list = ArrayList<NHCity>()
                for (i in 0 until array.length()) {
                    AppConstants.JSON_CODEC.decodeNHCity(array.get(i).toString())?.let { list.add(it) }
                }
                list.toTypedArray()
            } catch (e: Exception) {
                // A body that is not a JSON array gives an empty result rather than an error, so
                // callers cannot tell a failed parse from an empty list.
                e.printStackTrace()
                arrayOf<NHCity>()
            }
        },
        isList = true
    )

/**
 * Follows the same flow as _getArea, but the GET body comes from encodeNHSaasListRequest, carrying
 * page, size, keyword and filter.
 */
private fun _getFamilies(gateway: SmartHomeWebApi.Companion, request: NHSaasListRequest) =
    gateway.instance.requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/smarthome/families",
        body = encodeNHSaasListRequest(AppConstants.JSON_CODEC, request).toString(),
        parser = { subStr: String ->
            try {
                val array = JSONArray(subStr)
                val list = ArrayList<NHFamilyInfo>()
                for (i in 0 until array.length()) {
                    AppConstants.JSON_CODEC.decodeNHFamilyInfo(array.get(i).toString())?.let { list.add(it) }
                }
                list.toTypedArray()
            } catch (e: Exception) {
                e.printStackTrace()
                arrayOf<NHFamilyInfo>()
            }
        },
        isList = true
    )

/**
 * Uses requestObservable with no parser, so nothing from the response is decoded here; only the
 * encoded NHSetApartmentInfoP is sent by PUT.
 */
private fun _setApartmentInfo(gateway: SmartHomeWebApi.Companion, p: NHSetApartmentInfoP) =
    gateway.instance.requestObservable(
        ApiCatalogue.Saas,
        HttpMethod.PUT,
        path = "/smarthome/userApartments",
        body = AppConstants.JSON_CODEC.encodeNHSetApartmentInfoP(p).toString()
    )
// endregion

// region NHCity
fun SmartHomeWebApi.Companion.getArea(countryCode: String? = null, deep: NHDeep? = null, parentId: String? = null, page: Int? = null, size: Int? = null) =
    _getArea(SmartHomeWebApi, NHGetAreaP(countryCode, deep, parentId, page, size))

/**
 * A null model throws instead of producing an empty object. Null fields are omitted rather than
 * written as JSON null, and decodeNHCity reads absent keys back as null.
 */
fun JsonCodec.encodeNHCity(subModel: NHCity?): JSONObject {
    if (subModel == null) throw NullPointerException("NHCity is null")
    return JSONObject().apply {
        subModel.id?.let { put("id", it) }
        subModel.locationId?.let { put("locationId", it) }
        // The level is written as an integer through encodeNHDeep, so NHDeep.City is stored as 2.
        subModel.deep?.let { put("deep", AppConstants.JSON_CODEC.encodeNHDeep(it)) }
        subModel.name?.let { put("name", it) }
        subModel.parentId?.let { put("parentId", it) }
        subModel.isLastDeep?.let { put("isLastDeep", it) }
    }
}

fun JsonCodec.decodeNHCity(subStr: String?): NHCity? {
    // Both null and empty input return null before any parsing is attempted.
    if (subStr?.isNotEmpty() != true) return null
    return try {
        val json = JSONObject(subStr)
        // The deep value is fetched with getString even when the JSON holds a number; org.json
        // turns 2 into "2", which decodeNHDeep parses back to City.
        NHCity(
            id = readString(json, "id"),
            locationId = readString(json, "locationId"),
            deep = decodeNHDeep(if (json.has("deep") && !json.isNull("deep")) json.getString("deep") else null),
            name = readString(json, "name"),
            parentId = readString(json, "parentId"),
            isLastDeep = readBoolean(json, "isLastDeep")
        )
    } catch (e: Exception) {
        // Any malformed JSON voids the whole city, and the list parsers then skip it.
        e.printStackTrace()
        null
    }
}
// endregion

// region NHDeep
fun JsonCodec.encodeNHDeep(subModel: NHDeep?): Int? {
    // The mapping is Province to 1, City to 2 and Area to 3, and it must mirror decodeNHDeep; null
    // maps to null.
    return when (subModel) {
        NHDeep.Province -> 1
        NHDeep.City -> 2
        NHDeep.Area -> 3
        else -> null
    }
}

fun JsonCodec.decodeNHDeep(subStr: String?): NHDeep? {
    // Null returns null without logging. A non-numeric string such as "x" throws
    // NumberFormatException, which is printed and gives null, while an out-of-range number such as
    // 4 gives null silently.
    if (subStr == null) return null
    return try {
        when (Integer.parseInt(subStr)) {
            1 -> NHDeep.Province
            2 -> NHDeep.City
            3 -> NHDeep.Area
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
// endregion

// region NHFamilyInfo
fun SmartHomeWebApi.Companion.getFamilies(page: Int? = null, size: Int? = null, keyword: String? = null, filter: String? = null) =
    _getFamilies(SmartHomeWebApi, NHSaasListRequest(page, size, keyword, filter))

/**
 * Every argument is optional, and any left null is omitted from the PUT body by
 * encodeNHSetApartmentInfoP.
 */
fun SmartHomeWebApi.Companion.setApartmentInfo(name: String? = null, province: String? = null, city: String? = null, area: String? = null, locationId: String? = null) =
    _setApartmentInfo(SmartHomeWebApi, NHSetApartmentInfoP(name, province, city, area, locationId))

/**
 * Uses the same omit-if-null pattern as encodeNHCity. Type goes through encodeNHFamilyType,
 * createdTime is written as a Long, and the permission list is encoded element by element.
 */
fun JsonCodec.encodeNHFamilyInfo(subModel: NHFamilyInfo?): JSONObject {
    if (subModel == null) throw NullPointerException("NHFamilyInfo is null")
    return JSONObject().apply {
        subModel.id?.let { put("id", it) }
        subModel.accountId?.let { put("accountId", it) }
        subModel.name?.let { put("name", it) }
        subModel.mobilePhone?.let { put("mobilePhone", it) }
        subModel.mail?.let { put("mail", it) }
        subModel.avatar?.let { put("avatar", it) }
        subModel.avatarKey?.let { put("avatarKey", it) }
        subModel.nickName?.let { put("nickName", it) }
        subModel.apartmentName?.let { put("apartmentName", it) }
        subModel.type?.let { put("type", AppConstants.JSON_CODEC.encodeNHFamilyType(it)) }
        subModel.createdTime?.let { put("createdTime", it.toLong()) }
        subModel.smarthomeZonePermissionList?.let {
            // The lambda parameter shadows the outer subModel and refers to each NHZonePermission
            // in turn.
            put("smarthomeZonePermissionList", AppConstants.JSON_CODEC.encodeArray(it) { subModel: NHZonePermission ->
                AppConstants.JSON_CODEC.encodeNHZonePermission(subModel)
            })
        }
    }
}

fun JsonCodec.decodeNHFamilyInfo(subStr: String?): NHFamilyInfo? {
    if (subStr?.isNotEmpty() != true) return null
    return try {
        // Type is read as a string and mapped through decodeNHFamilyType, so a numeric 0 becomes
        // "0" and then Admin.
        val json = JSONObject(subStr)
        NHFamilyInfo(
            id = readString(json, "id"),
            accountId = readString(json, "accountId"),
            name = readString(json, "name"),
            mobilePhone = readString(json, "mobilePhone"),
            mail = readString(json, "mail"),
            avatar = readString(json, "avatar"),
            avatarKey = readString(json, "avatarKey"),
            nickName = readString(json, "nickName"),
            apartmentName = readString(json, "apartmentName"),
            type = decodeNHFamilyType(if (json.has("type") && !json.isNull("type")) json.getString("type") else null),
            createdTime = readLong(json, "createdTime"),
            smarthomeZonePermissionList = try {
                // getJSONArray throws when the key is absent, null or not an array. The inner
                // catch turns that into null for this field only, so the rest of the family record
                // still decodes.
                val jsonArray = json.getJSONArray("smarthomeZonePermissionList")
                val list = ArrayList<NHZonePermission>()
                for (i in 0 until jsonArray.length()) {
                    // Permission entries that fail to decode are dropped, not stored as nulls.
                    decodeNHZonePermission(jsonArray.get(i).toString())?.let { list.add(it) }
                }
                list.toTypedArray()
            } catch (e: Exception) {
                // Unlike the outer catch, this failure is not printed.
                null
            }
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
// endregion

// region NHFamilyType
fun JsonCodec.encodeNHFamilyType(subModel: NHFamilyType?): Int? {
    // The values are zero-based, Admin to 0 and User to 1, unlike NHDeep's 1-based codes.
    // decodeNHFamilyType must use the same numbers.
    return when (subModel) {
        NHFamilyType.Admin -> 0
        NHFamilyType.User -> 1
        else -> null
    }
}

fun JsonCodec.decodeNHFamilyType(subStr: String?): NHFamilyType? {
    // Follows the same pattern as decodeNHDeep: null is returned quietly, unparseable text is
    // printed and gives null, and unknown numbers such as 2 give null.
    if (subStr == null) return null
    return try {
        when (Integer.parseInt(subStr)) {
            0 -> NHFamilyType.Admin
            1 -> NHFamilyType.User
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
// endregion

// region NHGetAreaP
fun JsonCodec.encodeNHGetAreaP(subModel: NHGetAreaP?): JSONObject {
    // Builds the body for the /areas GET. Page and size go out as numbers and deep as its integer
    // code, and unset fields are left out.
    if (subModel == null) throw NullPointerException("NHGetAreaP is null")
    return JSONObject().apply {
        subModel.countryCode?.let { put("countryCode", it) }
        subModel.deep?.let { put("deep", AppConstants.JSON_CODEC.encodeNHDeep(it)) }
        subModel.parentId?.let { put("parentId", it) }
        subModel.page?.let { put("page", it) }
        subModel.size?.let { put("size", it) }
    }
}

fun JsonCodec.decodeNHGetAreaP(subStr: String?): NHGetAreaP? {
    // Mirrors encodeNHGetAreaP, with page and size read through readInt.
    if (subStr?.isNotEmpty() != true) return null
    return try {
        val json = JSONObject(subStr)
        NHGetAreaP(
            countryCode = readString(json, "countryCode"),
            deep = decodeNHDeep(if (json.has("deep") && !json.isNull("deep")) json.getString("deep") else null),
            parentId = readString(json, "parentId"),
            page = readInt(json, "page"),
            size = readInt(json, "size")
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
// endregion

// region NHSetApartmentInfoP
fun JsonCodec.encodeNHSetApartmentInfoP(subModel: NHSetApartmentInfoP?): JSONObject {
    // Only the fields that were given are put in the body.
    if (subModel == null) throw NullPointerException("NHSetApartmentInfoP is null")
    return JSONObject().apply {
        subModel.name?.let { put("name", it) }
        subModel.province?.let { put("province", it) }
        subModel.city?.let { put("city", it) }
        subModel.area?.let { put("area", it) }
        subModel.locationId?.let { put("locationId", it) }
    }
}

fun JsonCodec.decodeNHSetApartmentInfoP(subStr: String?): NHSetApartmentInfoP? {
    // The counterpart of encodeNHSetApartmentInfoP, with every field read as an optional string.
    if (subStr?.isNotEmpty() != true) return null
    return try {
        val json = JSONObject(subStr)
        NHSetApartmentInfoP(
            name = readString(json, "name"),
            province = readString(json, "province"),
            city = readString(json, "city"),
            area = readString(json, "area"),
            locationId = readString(json, "locationId")
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
// endregion

// region NHUserApartment
fun SmartHomeWebApi.Companion.getApartments() =
    instance.requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/smarthome/userApartments",
        parser = { subStr: String ->
            try {
                // Unlike _getArea and _getFamilies, this GET sends no body. The array is parsed
                // the same way, with undecodable entries dropped and a non-array body giving an
                // empty array.
                val array = JSONArray(subStr)
                val list = ArrayList<NHUserApartment>()
                for (i in 0 until array.length()) {
                    AppConstants.JSON_CODEC.decodeNHUserApartment(array.get(i).toString())?.let { list.add(it) }
                }
                list.toTypedArray()
            } catch (e: Exception) {
                e.printStackTrace()
                arrayOf<NHUserApartment>()
            }
        },
        isList = true
    )

/**
 * apartmentId is inserted as-is into the path. The response is decoded as a single object, so a
 * body that is not a JSON object yields null.
 */
fun SmartHomeWebApi.Companion.getApartmentInfo(apartmentId: String) =
    instance.requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = String.format("/smarthome/userApartments/%s", apartmentId),
        parser = { subStr: String ->
            AppConstants.JSON_CODEC.decodeNHUserApartment(subStr)
        }
    )

/**
 * The PUT carries only the id in the path and no body, and the response is decoded as one
 * NHUserApartment.
 */
fun SmartHomeWebApi.Companion.modifyApartment(apartmentId: String) =
    instance.requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.PUT,
        path = String.format("/smarthome/userApartments/%s", apartmentId),
        parser = { subStr: String ->
            AppConstants.JSON_CODEC.decodeNHUserApartment(subStr)
        }
    )

/**
 * Sends a DELETE through requestObservable, with no parser and no body.
 */
fun SmartHomeWebApi.Companion.unbindApartment(apartmentId: String) =
    instance.requestObservable(
        ApiCatalogue.Saas,
        HttpMethod.DELETE,
        path = String.format("/smarthome/userApartments/%s", apartmentId)
    )

/**
 * netStatus goes through encodeNHBoolEnum and type through encodeNHFamilyType, so a User apartment
 * is written with type 1. Null fields are omitted.
 */
fun JsonCodec.encodeNHUserApartment(subModel: NHUserApartment?): JSONObject {
    if (subModel == null) throw NullPointerException("NHUserApartment is null")
    return JSONObject().apply {
        subModel.id?.let { put("id", it) }
        subModel.apartmentName?.let { put("apartmentName", it) }
        subModel.gatewaySn?.let { put("gatewaySn", it) }
        subModel.zoneNum?.let { put("zoneNum", it) }
        subModel.isDefault?.let { put("isDefault", it) }
        subModel.netStatus?.let { put("netStatus", AppConstants.JSON_CODEC.encodeNHBoolEnum(it)) }
        subModel.province?.let { put("province", it) }
        subModel.city?.let { put("city", it) }
        subModel.area?.let { put("area", it) }
        subModel.locationId?.let { put("locationId", it) }
        subModel.type?.let { put("type", AppConstants.JSON_CODEC.encodeNHFamilyType(it)) }
        subModel.countryCode?.let { put("countryCode", it) }
        subModel.countryName?.let { put("countryName", it) }
    }
}

/**
 * netStatus and type are read as strings whatever their JSON type and then mapped, so a stored 1
 * for type becomes "1" and then User. An unknown code leaves that field null without failing the
 * record.
 */
fun JsonCodec.decodeNHUserApartment(subStr: String?): NHUserApartment? {
    if (subStr?.isNotEmpty() != true) return null
    return try {
        val json = JSONObject(subStr)
        NHUserApartment(
            id = readString(json, "id"),
            apartmentName = readString(json, "apartmentName"),
            gatewaySn = readString(json, "gatewaySn"),
            zoneNum = readInt(json, "zoneNum"),
            isDefault = readBoolean(json, "isDefault"),
            netStatus = decodeNHBoolEnum(if (json.has("netStatus") && !json.isNull("netStatus")) json.getString("netStatus") else null),
            province = readString(json, "province"),
            city = readString(json, "city"),
            area = readString(json, "area"),
            locationId = readString(json, "locationId"),
            type = decodeNHFamilyType(if (json.has("type") && !json.isNull("type")) json.getString("type") else null),
            countryCode = readString(json, "countryCode"),
            countryName = readString(json, "countryName")
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
// endregion

// region NHZonePermission
fun JsonCodec.encodeNHZonePermission(subModel: NHZonePermission?): JSONObject {
    // Encodes the zone permission entries that encodeNHFamilyInfo writes, with enable passed
    // through encodeNHBoolEnum.
    if (subModel == null) throw NullPointerException("NHZonePermission is null")
    return JSONObject().apply {
        subModel.zoneId?.let { put("zoneId", it) }
        subModel.zoneName?.let { put("zoneName", it) }
        subModel.enable?.let { put("enable", AppConstants.JSON_CODEC.encodeNHBoolEnum(it)) }
    }
}

fun JsonCodec.decodeNHZonePermission(subStr: String?): NHZonePermission? {
    // Null or empty input returns null. The enable flag is read as a string, so a numeric value is
    // converted before decodeNHBoolEnum maps it.
    if (subStr?.isNotEmpty() != true) return null
    return try {
        val json = JSONObject(subStr)
        NHZonePermission(
            zoneId = readString(json, "zoneId"),
            zoneName = readString(json, "zoneName"),
            enable = decodeNHBoolEnum(if (json.has("enable") && !json.isNull("enable")) json.getString("enable") else null)
        )
    } catch (e: Exception) {
        // A malformed entry becomes null here, and decodeNHFamilyInfo then leaves it out of the
        // permission list.
        e.printStackTrace()
        null
    }
}
// endregion
