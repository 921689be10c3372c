/*
 * Builds JSON request bodies for apartment, gateway-configuration, user-asset and QR-code calls
 * against the ApiCatalogue.Saas context, and turns the replies back into model objects. Each call
 * follows one path: a public AppStoreSession extension packs its arguments into a parameter
 * object, an encode function turns that into a JSONObject, and the object's text goes to the
 * store's requestObservable or requestWithCallback. Replies that carry data go through a parser
 * lambda that calls the matching decode function. All encoders here throw on a null object and
 * skip null fields. All decoders return null for null input, and the object decoders also return
 * null for empty or unparsable text. Nested objects and enums are handled by their own encode and
 * decode functions.
 */
package com.telnevio.nhcommunitylib.model

import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import org.json.JSONArray
import org.json.JSONObject
import com.telnevio.nhcommunitylib.model.ReplyObservable as Observable
import store.AppStore
import store.AppStore.AppStoreSession

/**
 * A null argument throws NullPointerException instead of yielding an empty object. Each null field
 * is left out entirely, so NSUpdateApartmentP(name = "Home") encodes as {"name":"Home"} with no
 * timeZone or countryCode key.
 */
fun app.download.AppConstants.JsonCodec.encodeNSUpdateApartmentP(nsUpdateApartmentP:com.telnevio.nhcommunitylib.model.NSUpdateApartmentP?):org.json.JSONObject {
    if (nsUpdateApartmentP == null) {
        throw NullPointerException("NSUpdateApartmentP is null")
    }
    val obj = org.json.JSONObject()
    nsUpdateApartmentP.name?.let { obj.put("name", it) }
    nsUpdateApartmentP.timeZone?.let { obj.put("timeZone", it) }
    nsUpdateApartmentP.countryCode?.let { obj.put("countryCode", it) }
    return obj
}

fun app.download.AppConstants.JsonCodec.decodeNSUpdateApartmentP(json:String?):com.telnevio.nhcommunitylib.model.NSUpdateApartmentP? {
    // Null or "" returns null before any parsing. Text that is not a JSON object makes the
    // JSONObject constructor throw, and the catch below also turns that into null, so callers
    // cannot tell empty input from malformed input.
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // Arguments are positional and must follow the constructor order: name, timeZone, countryCode.
    return NSUpdateApartmentP(this.readString(obj, "name"), this.readString(obj, "timeZone"), this.readString(obj, "countryCode"))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * The type parameter only names the observable's payload type. Nothing in this function parses the
 * reply; it sends the encoded parameters and returns what the store gives back.
 */
private fun <A> AppStoreSession._updateApartment(nsUpdateApartmentP:com.telnevio.nhcommunitylib.model.NSUpdateApartmentP, id:String):Observable<A> {
    val initContext = app.http.ApiCatalogue.Saas

    val data = app.download.AppConstants.JSON_CODEC.encodeNSUpdateApartmentP(nsUpdateApartmentP)

    // The id is inserted as-is, without escaping, so id "42" gives "/users/apartments/42".
    val path = java.lang.String.format("/users/apartments/%s", id)

    // PUT whose body is the JSON text of the encoded parameters. Fields the caller left null are
    // absent from the body, not sent as JSON null.
    val value = this.store().requestObservable(initContext, HttpMethod.PUT, path = path, body = data.toString())
    return value
}

/**
 * Every field except id is optional, so a call with only id sends "{}" as the body. The payload
 * type is fixed to Any, so callers receive Observable<*> and should not depend on its items.
 */
fun AppStoreSession.updateApartment(name:String? = null, timeZone:String? = null, countryCode:String? = null, id:String):Observable<*> {
    return AppStore._updateApartment<Any>(NSUpdateApartmentP(name, timeZone, countryCode), id)
}

/**
 * Writes the same keys decodeNSTimezone reads (id, timezone, isOpen). A null object throws and
 * null fields are omitted.
 */
fun app.download.AppConstants.JsonCodec.encodeNSTimezone(nsTimezone:com.telnevio.nhcommunitylib.model.NSTimezone?):org.json.JSONObject {
    if (nsTimezone == null) {
        throw NullPointerException("NSTimezone is null")
    }
    val obj = org.json.JSONObject()
    nsTimezone.id?.let { obj.put("id", it) }
    nsTimezone.timezone?.let { obj.put("timezone", it) }
    nsTimezone.isOpen?.let { obj.put("isOpen", it) }
    return obj
}

fun app.download.AppConstants.JsonCodec.decodeNSTimezone(json:String?):com.telnevio.nhcommunitylib.model.NSTimezone? {
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // All three keys, isOpen included, are read through readString, in the constructor order id,
    // timezone, isOpen.
    return NSTimezone(this.readString(obj, "id"), this.readString(obj, "timezone"), this.readString(obj, "isOpen"))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

fun AppStoreSession.getTimezone():Observable<Array<NSTimezone>> {
    val initContext = app.http.ApiCatalogue.Saas

    // Parser for the reply text. It expects a JSON array of timezone objects and always yields an
    // array, never null.
    val callback = { subStr:String ->
        val codec = app.download.AppConstants.JSON_CODEC
        try {
            // A body that is not a JSON array throws here, and the catch returns an empty array,
            // so a parse failure looks the same as an empty list to subscribers.
            val arr = JSONArray(subStr)
            val list = arrayListOf<NSTimezone>()
            // For an empty array the range 0..-1 is empty, so the loop body never runs.
            for (i in 0..(arr.length()-1)) {
                // Each element is turned back into JSON text because the decoder takes a String
                // and parses it again.
                val objString = arr.get(i).toString()
                // Elements the decoder rejects are dropped instead of failing the whole list. For
                // [{"id":"a"},"",{"id":"b"}], the empty string decodes to null, so the result
                // holds two timezones.
                codec.decodeNSTimezone(objString)?.let { list.add(it) }
            }
            list.toTypedArray()
        } catch (e:Exception) {
            e.printStackTrace()
            arrayOf<NSTimezone>()
        }
    }

    // GET with no body. isList = true goes with the array-shaped parser above.
    val value = this.store().requestWithCallback(initContext, HttpMethod.GET, path = "/timezone", parser = callback, isList = true)
    return value
}

/**
 * The backticks around value only quote the Kotlin property name; the JSON key written is plain
 * "value".
 */
fun app.download.AppConstants.JsonCodec.encodeNSConfiguration(nsConfiguration:com.telnevio.nhcommunitylib.model.NSConfiguration?):org.json.JSONObject {
    if (nsConfiguration == null) {
        throw NullPointerException("NSConfiguration is null")
    }
    val obj = org.json.JSONObject()
    nsConfiguration.identifier?.let { obj.put("identifier", it) }
    nsConfiguration.userApartmentId?.let { obj.put("userApartmentId", it) }
    nsConfiguration.`value`?.let { obj.put("value", it) }
    return obj
}

fun app.download.AppConstants.JsonCodec.decodeNSConfiguration(json:String?):com.telnevio.nhcommunitylib.model.NSConfiguration? {
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // Positional arguments in constructor order: identifier, userApartmentId, value.
    return NSConfiguration(this.readString(obj, "identifier"), this.readString(obj, "userApartmentId"), this.readString(obj, "value"))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * The single configuration is nested as a JSON object under "configurations", not wrapped in an
 * array, e.g. {"configurations":{"identifier":"x","value":"1"}}.
 */
fun app.download.AppConstants.JsonCodec.encodeNSUpdateGatewayConfigurationsP(nsUpdateGatewayConfigurationsP:com.telnevio.nhcommunitylib.model.NSUpdateGatewayConfigurationsP?):org.json.JSONObject {
    if (nsUpdateGatewayConfigurationsP == null) {
        throw NullPointerException("NSUpdateGatewayConfigurationsP is null")
    }
    val obj = org.json.JSONObject()
    nsUpdateGatewayConfigurationsP.configurations?.let { obj.put("configurations", app.download.AppConstants.JSON_CODEC.encodeNSConfiguration(it)) }
    return obj
}

fun app.download.AppConstants.JsonCodec.decodeNSUpdateGatewayConfigurationsP(json:String?):com.telnevio.nhcommunitylib.model.NSUpdateGatewayConfigurationsP? {
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // The configurations entry is read only when the key exists and is not JSON null. Otherwise
    // decodeNSConfiguration receives null and the wrapper holds a null configuration. When the
    // entry is present, its string form is parsed again by the nested decoder.
    return NSUpdateGatewayConfigurationsP(this.decodeNSConfiguration(obj.takeIf { it.has("configurations") && !it.isNull("configurations") }?.getString("configurations")))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * PUT to a fixed path. What changes travels only in the body.
 */
private fun <A> AppStoreSession._updateGatewayConfigurations(nsUpdateGatewayConfigurationsP:com.telnevio.nhcommunitylib.model.NSUpdateGatewayConfigurationsP):Observable<A> {
    val initContext = app.http.ApiCatalogue.Saas

    val data = app.download.AppConstants.JSON_CODEC.encodeNSUpdateGatewayConfigurationsP(nsUpdateGatewayConfigurationsP)

    val value = this.store().requestObservable(initContext, HttpMethod.PUT, path = "/smarthome/gateway/configurations", body = data.toString())
    return value
}

/**
 * A null configuration still sends the request, with "{}" as its body.
 */
fun AppStoreSession.updateGatewayConfigurations(configuration:NSConfiguration? = null):Observable<*> {
    return AppStore._updateGatewayConfigurations<Any>(NSUpdateGatewayConfigurationsP(configuration))
}

/**
 * DELETE with no body. Id "42" targets "/users/apartments/42", the same path updateApartment
 * writes to.
 */
fun AppStoreSession.deleteApartment(id:String):Observable<*> {
    val initContext = app.http.ApiCatalogue.Saas

    val path = java.lang.String.format("/users/apartments/%s", id)

    val value = this.store().requestObservable(initContext, HttpMethod.DELETE, path = path)
    return value
}

fun AppStoreSession.unbindAssets(id:String):Observable<*> {
    val initContext = app.http.ApiCatalogue.Saas

    // The action is a colon suffix on the same path segment: id "42" gives
    // "/users/assets/42:unbind".
    val path = java.lang.String.format("/users/assets/%s:unbind", id)

    // POST with no body. Only the path carries the asset id.
    val value = this.store().requestObservable(initContext, HttpMethod.POST, path = path)
    return value
}

fun app.download.AppConstants.JsonCodec.encodeNSGetCommunityUserAssetsListP(nsGetCommunityUserAssetsListP:com.telnevio.nhcommunitylib.model.NSGetCommunityUserAssetsListP?):org.json.JSONObject {
    if (nsGetCommunityUserAssetsListP == null) {
        throw NullPointerException("NSGetCommunityUserAssetsListP is null")
    }
    val obj = org.json.JSONObject()
    // assetsType is written in whatever form encodeNHAssetsType returns, not as the enum itself.
    // page and size are plain numbers, so page 1 and size 20 add "page":1,"size":20.
    nsGetCommunityUserAssetsListP.assetsType?.let { obj.put("assetsType", app.download.AppConstants.JSON_CODEC.encodeNHAssetsType(it)) }
    nsGetCommunityUserAssetsListP.isQueryGatewayBind?.let { obj.put("isQueryGatewayBind", it) }
    nsGetCommunityUserAssetsListP.page?.let { obj.put("page", it) }
    nsGetCommunityUserAssetsListP.size?.let { obj.put("size", it) }
    return obj
}

fun app.download.AppConstants.JsonCodec.decodeNSGetCommunityUserAssetsListP(json:String?):com.telnevio.nhcommunitylib.model.NSGetCommunityUserAssetsListP? {
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // Positional order is assetsType, isQueryGatewayBind, page, size. assetsType is decoded only
    // when the key is present and not JSON null.
    return NSGetCommunityUserAssetsListP(this.decodeNHAssetsType(obj.takeIf { it.has("assetsType") && !it.isNull("assetsType") }?.getString("assetsType")), this.readBoolean(obj, "isQueryGatewayBind"), this.readInt(obj, "page"), this.readInt(obj, "size"))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

private fun AppStoreSession._getCommunityUserAssetsList(nsGetCommunityUserAssetsListP:com.telnevio.nhcommunitylib.model.NSGetCommunityUserAssetsListP):Observable<Array<NSCommunityUserAsset>> {
    val initContext = app.http.ApiCatalogue.Saas

    // Although named queryObj, it is sent below as the body of a GET, encoded exactly like the PUT
    // bodies elsewhere.
    val queryObj = app.download.AppConstants.JSON_CODEC.encodeNSGetCommunityUserAssetsListP(nsGetCommunityUserAssetsListP)

    // Same array parser as getTimezone: a reply that is not an array gives an empty result, and
    // undecodable elements are skipped.
    val callback = { subStr:String ->
        val codec = app.download.AppConstants.JSON_CODEC
        try {
            val arr = JSONArray(subStr)
            val list = arrayListOf<NSCommunityUserAsset>()
            for (i in 0..(arr.length()-1)) {
                val objString = arr.get(i).toString()
                codec.decodeNSCommunityUserAsset(objString)?.let { list.add(it) }
            }
            list.toTypedArray()
        } catch (e:Exception) {
            e.printStackTrace()
            arrayOf<NSCommunityUserAsset>()
        }
    }

    val value = this.store().requestWithCallback(initContext, HttpMethod.GET, path = "/users/userAssets", body = queryObj.toString(), parser = callback, isList = true)
    return value
}

/**
 * With all defaults, getCommunityUserAssetsList() sends "{}", with no type, bind flag, page or
 * size key.
 */
fun AppStoreSession.getCommunityUserAssetsList(type:NHAssetsType? = null, isQueryGatewayBind:Boolean? = null, page:Int? = null, size:Int? = null):Observable<Array<NSCommunityUserAsset>> {
    return AppStore._getCommunityUserAssetsList(NSGetCommunityUserAssetsListP(type, isQueryGatewayBind, page, size))
}

/**
 * Looks up a single asset. The parser returns null for an empty or malformed reply, which is why
 * the observable's item type is nullable.
 */
fun AppStoreSession.getUserAssetsInfo(userAssetsId:String):Observable<NSCommunityUserAsset?> {
    val initContext = app.http.ApiCatalogue.Saas

    val callback = { subStr:String ->
        val codec = app.download.AppConstants.JSON_CODEC
        codec.decodeNSCommunityUserAsset(subStr)
    }

    // The id is inserted unescaped, e.g. "7" gives "/users/userAssets/7".
    val value = this.store().requestWithCallback(initContext, HttpMethod.GET, path = java.lang.String.format("/users/userAssets/%s", userAssetsId), parser = callback)
    return value
}

fun AppStoreSession.changeUserAssets(userAssetsId:String):Observable<*> {
    val initContext = app.http.ApiCatalogue.Saas

    // Same path as getUserAssetsInfo, sent as PUT with no body; the HTTP method is the only
    // difference between the two calls.
    val value = this.store().requestObservable(initContext, HttpMethod.PUT, path = java.lang.String.format("/users/userAssets/%s", userAssetsId))
    return value
}

/**
 * As with the asset list, the encoded parameters travel as the body of a GET rather than as a
 * query string.
 */
private fun AppStoreSession._decryptQRCodeInfo(nsDecryptQRCodeInfoP:com.telnevio.nhcommunitylib.model.NSDecryptQRCodeInfoP):Observable<NSQRDecodeInfo?> {
    val initContext = app.http.ApiCatalogue.Saas

    val queryObj = app.download.AppConstants.JSON_CODEC.encodeNSDecryptQRCodeInfoP(nsDecryptQRCodeInfoP)

    val callback = { subStr:String ->
        val codec = app.download.AppConstants.JSON_CODEC
        codec.decodeNSQRDecodeInfo(subStr)
    }

    // The reply is parsed into NSQRDecodeInfo, or null when it is empty or not a JSON object.
    val value = this.store().requestWithCallback(initContext, HttpMethod.GET, path = "/users/assets/qrcode:decrypt", body = queryObj.toString(), parser = callback)
    return value
}

/**
 * Both arguments are optional and become the keys decryptContent and type. When both are null, the
 * body is "{}".
 */
fun AppStoreSession.decryptQRCodeInfo(decryptContent:String? = null, type:Int? = null):Observable<NSQRDecodeInfo?> {
    return AppStore._decryptQRCodeInfo(NSDecryptQRCodeInfoP(decryptContent, type))
}

/**
 * Every non-null field is written verbatim under its own name. userType, assetsType and type are
 * Ints, so they appear as JSON numbers.
 */
fun app.download.AppConstants.JsonCodec.encodeNSAssetsPropertiesP(nsAssetsPropertiesP:com.telnevio.nhcommunitylib.model.NSAssetsPropertiesP?):org.json.JSONObject {
    if (nsAssetsPropertiesP == null) {
        throw NullPointerException("NSAssetsPropertiesP is null")
    }
    val obj = org.json.JSONObject()
    nsAssetsPropertiesP.name?.let { obj.put("name", it) }
    nsAssetsPropertiesP.userType?.let { obj.put("userType", it) }
    nsAssetsPropertiesP.mobilePhone?.let { obj.put("mobilePhone", it) }
    nsAssetsPropertiesP.smsCode?.let { obj.put("smsCode", it) }
    nsAssetsPropertiesP.assetsType?.let { obj.put("assetsType", it) }
    nsAssetsPropertiesP.assetsId?.let { obj.put("assetsId", it) }
    nsAssetsPropertiesP.type?.let { obj.put("type", it) }
    nsAssetsPropertiesP.decryptContent?.let { obj.put("decryptContent", it) }
    nsAssetsPropertiesP.nickName?.let { obj.put("nickName", it) }
    nsAssetsPropertiesP.password?.let { obj.put("password", it) }
    return obj
}

fun app.download.AppConstants.JsonCodec.decodeNSAssetsPropertiesP(json:String?):com.telnevio.nhcommunitylib.model.NSAssetsPropertiesP? {
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // Positional arguments must match the constructor order, which is also the order the encoder
    // writes its keys.
    return NSAssetsPropertiesP(this.readString(obj, "name"), this.readInt(obj, "userType"), this.readString(obj, "mobilePhone"), this.readString(obj, "smsCode"), this.readInt(obj, "assetsType"), this.readString(obj, "assetsId"), this.readInt(obj, "type"), this.readString(obj, "decryptContent"), this.readString(obj, "nickName"), this.readString(obj, "password"))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * POST to /users/assets/identify. The reply is decoded into NSIdentifyResult, which carries nested
 * token and user-info objects plus id and status.
 */
private fun AppStoreSession._assetsProperties(nsAssetsPropertiesP:com.telnevio.nhcommunitylib.model.NSAssetsPropertiesP):Observable<NSIdentifyResult?> {
    val initContext = app.http.ApiCatalogue.Saas

    val data = app.download.AppConstants.JSON_CODEC.encodeNSAssetsPropertiesP(nsAssetsPropertiesP)

    val callback = { subStr:String ->
        val codec = app.download.AppConstants.JSON_CODEC
        codec.decodeNSIdentifyResult(subStr)
    }

    val value = this.store().requestWithCallback(initContext, HttpMethod.POST, path = "/users/assets/identify", body = data.toString(), parser = callback)
    return value
}

/**
 * Each of the ten optional arguments maps to a key of the same name. Arguments left at their
 * default are omitted from the body.
 */
fun AppStoreSession.assetsProperties(name:String? = null, userType:Int? = null, mobilePhone:String? = null, smsCode:String? = null, assetsType:Int? = null, assetsId:String? = null, type:Int? = null, decryptContent:String? = null, nickName:String? = null, password:String? = null):Observable<NSIdentifyResult?> {
    return AppStore._assetsProperties(NSAssetsPropertiesP(name, userType, mobilePhone, smsCode, assetsType, assetsId, type, decryptContent, nickName, password))
}

fun app.download.AppConstants.JsonCodec.decodeNSIdentifyResult(json:String?):com.telnevio.nhcommunitylib.model.NSIdentifyResult? {
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // tokenInfo and userInfo are nested objects decoded from their string form by decodeNHToken
    // and decodeNHUserInfo. A missing or null key passes null, so that field is null while id and
    // status are still read.
    return NSIdentifyResult(this.decodeNHToken(obj.takeIf { it.has("tokenInfo") && !it.isNull("tokenInfo") }?.getString("tokenInfo")), this.decodeNHUserInfo(obj.takeIf { it.has("userInfo") && !it.isNull("userInfo") }?.getString("userInfo")), this.readString(obj, "id"), this.readInt(obj, "status"))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Mirrors decodeNSIdentifyResult: the nested token and user info are encoded back into JSON
 * objects under the same keys.
 */
fun app.download.AppConstants.JsonCodec.encodeNSIdentifyResult(result:com.telnevio.nhcommunitylib.model.NSIdentifyResult?):org.json.JSONObject {
    if (result == null) {
        throw NullPointerException("NSIdentifyResult is null")
    }
    val obj = org.json.JSONObject()
    result.tokenInfo?.let { obj.put("tokenInfo", app.download.AppConstants.JSON_CODEC.encodeNHToken(it)) }
    result.userInfo?.let { obj.put("userInfo", app.download.AppConstants.JSON_CODEC.encodeNHUserInfo(it)) }
    result.id?.let { obj.put("id", it) }
    result.status?.let { obj.put("status", it) }
    return obj
}

fun app.download.AppConstants.JsonCodec.decodeNSCommunityUserAsset(json:String?):com.telnevio.nhcommunitylib.model.NSCommunityUserAsset? {
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // Four fields are enums decoded from their strings: type, assetsType, communityType and
    // deviceCloudMode. appExpiredTime goes through readLong, while the lease times stay strings.
    // Arguments are positional, so a field added to NSCommunityUserAsset must be inserted here at
    // the same position.
    return NSCommunityUserAsset(this.readString(obj, "id"), this.readString(obj, "assetsId"), this.decodeNHUserType(obj.takeIf { it.has("type") && !it.isNull("type") }?.getString("type")), this.decodeNHAssetsType(obj.takeIf { it.has("assetsType") && !it.isNull("assetsType") }?.getString("assetsType")), this.readString(obj, "name"), this.readString(obj, "roomNumber"), this.readString(obj, "fullName"), this.readString(obj, "buildingId"), this.readString(obj, "buildingName"), this.readString(obj, "leaseStartTime"), this.readString(obj, "leaseExpiredTime"), this.readLong(obj, "appExpiredTime"), this.readString(obj, "communityId"), this.readString(obj, "communityName"), this.readString(obj, "provinceName"), this.readString(obj, "cityName"), this.readString(obj, "locationId"), this.readString(obj, "districtName"), this.readBoolean(obj, "isDefault"), this.decodeNSCommunityType(obj.takeIf { it.has("communityType") && !it.isNull("communityType") }?.getString("communityType")), this.readString(obj, "effectiveTenancy"), this.readString(obj, "customerId"), this.readString(obj, "customerName"), this.readString(obj, "customerLogoUrl"), this.readString(obj, "timeZone"), this.readString(obj, "apartmentName"), this.readBoolean(obj, "visitorInviteEnable"), this.readString(obj, "countryCode"), this.readString(obj, "countryName"), this.readBoolean(obj, "isBindGateway"), this.readBoolean(obj, "isAppCreate"), this.decodeNSDeviceCloudModeType(obj.takeIf { it.has("deviceCloudMode") && !it.isNull("deviceCloudMode") }?.getString("deviceCloudMode")))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Uses the same keys as decodeNSCommunityUserAsset. The four enum fields are written through their
 * own encode functions rather than as enum objects.
 */
fun app.download.AppConstants.JsonCodec.encodeNSCommunityUserAsset(asset:com.telnevio.nhcommunitylib.model.NSCommunityUserAsset?):org.json.JSONObject {
    if (asset == null) {
        throw NullPointerException("NSCommunityUserAsset is null")
    }
    val obj = org.json.JSONObject()
    asset.id?.let { obj.put("id", it) }
    asset.assetsId?.let { obj.put("assetsId", it) }
    asset.type?.let { obj.put("type", app.download.AppConstants.JSON_CODEC.encodeNHUserType(it)) }
    asset.assetsType?.let { obj.put("assetsType", app.download.AppConstants.JSON_CODEC.encodeNHAssetsType(it)) }
    asset.name?.let { obj.put("name", it) }
    asset.roomNumber?.let { obj.put("roomNumber", it) }
    asset.fullName?.let { obj.put("fullName", it) }
    asset.buildingId?.let { obj.put("buildingId", it) }
    asset.buildingName?.let { obj.put("buildingName", it) }
    asset.leaseStartTime?.let { obj.put("leaseStartTime", it) }
    asset.leaseExpiredTime?.let { obj.put("leaseExpiredTime", it) }
    asset.appExpiredTime?.let { obj.put("appExpiredTime", it) }
    asset.communityId?.let { obj.put("communityId", it) }
    asset.communityName?.let { obj.put("communityName", it) }
    asset.provinceName?.let { obj.put("provinceName", it) }
    asset.cityName?.let { obj.put("cityName", it) }
    asset.locationId?.let { obj.put("locationId", it) }
    asset.districtName?.let { obj.put("districtName", it) }
    asset.isDefault?.let { obj.put("isDefault", it) }
    asset.communityType?.let { obj.put("communityType", app.download.AppConstants.JSON_CODEC.encodeNSCommunityType(it)) }
    asset.effectiveTenancy?.let { obj.put("effectiveTenancy", it) }
    asset.customerId?.let { obj.put("customerId", it) }
    asset.customerName?.let { obj.put("customerName", it) }
    asset.customerLogoUrl?.let { obj.put("customerLogoUrl", it) }
    asset.timeZone?.let { obj.put("timeZone", it) }
    asset.apartmentName?.let { obj.put("apartmentName", it) }
    asset.visitorInviteEnable?.let { obj.put("visitorInviteEnable", it) }
    asset.countryCode?.let { obj.put("countryCode", it) }
    asset.countryName?.let { obj.put("countryName", it) }
    asset.isBindGateway?.let { obj.put("isBindGateway", it) }
    asset.isAppCreate?.let { obj.put("isAppCreate", it) }
    asset.deviceCloudMode?.let { obj.put("deviceCloudMode", app.download.AppConstants.JSON_CODEC.encodeNSDeviceCloudModeType(it)) }
    return obj
}

/**
 * Only null is checked, so "" reaches the when and falls to else, giving null. Matching is exact
 * and case-sensitive, so "edge_mode" also gives null.
 */
fun app.download.AppConstants.JsonCodec.decodeNSDeviceCloudModeType(json:String?):com.telnevio.nhcommunitylib.model.NSDeviceCloudModeType? {
    if (json == null) {
        return null
    }
    try {
    return when (json) {
    "DIRECT_MODE" -> NSDeviceCloudModeType.DIRECT_MODE
    "EDGE_MODE" -> NSDeviceCloudModeType.EDGE_MODE
    else -> null
    }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Writes each constant as its own name, which decodeNSDeviceCloudModeType maps back to the same
 * constant. A null input returns null.
 */
fun app.download.AppConstants.JsonCodec.encodeNSDeviceCloudModeType(enum:NSDeviceCloudModeType?):String? {
    return when (enum) {
    NSDeviceCloudModeType.DIRECT_MODE -> "DIRECT_MODE"
    NSDeviceCloudModeType.EDGE_MODE -> "EDGE_MODE"
    else -> null
    }
}

/**
 * Follows the same rules: only the exact names OFFICE, PERSONAL and COMMUNITY match, and any other
 * string, "" included, gives null.
 */
fun app.download.AppConstants.JsonCodec.decodeNSCommunityType(json:String?):com.telnevio.nhcommunitylib.model.NSCommunityType? {
    if (json == null) {
        return null
    }
    try {
    return when (json) {
    "OFFICE" -> NSCommunityType.OFFICE
    "PERSONAL" -> NSCommunityType.PERSONAL
    "COMMUNITY" -> NSCommunityType.COMMUNITY
    else -> null
    }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * The names written are exactly the ones decodeNSCommunityType accepts, so encoding then decoding
 * returns the same constant.
 */
fun app.download.AppConstants.JsonCodec.encodeNSCommunityType(enum:NSCommunityType?):String? {
    return when (enum) {
    NSCommunityType.COMMUNITY -> "COMMUNITY"
    NSCommunityType.OFFICE -> "OFFICE"
    NSCommunityType.PERSONAL -> "PERSONAL"
    else -> null
    }
}

fun app.download.AppConstants.JsonCodec.decodeNSQRDecodeInfo(json:String?):com.telnevio.nhcommunitylib.model.NSQRDecodeInfo? {
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // A flat object: seven string fields, with isRegistered read as a boolean last, in constructor
    // order.
    return NSQRDecodeInfo(this.readString(obj, "countryCode"), this.readString(obj, "countryName"), this.readString(obj, "communityName"), this.readString(obj, "apartmentName"), this.readString(obj, "buildingName"), this.readString(obj, "firstName"), this.readString(obj, "secondName"), this.readBoolean(obj, "isRegistered"))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Writes the same keys decodeNSQRDecodeInfo reads. A null object throws and null fields are left
 * out.
 */
fun app.download.AppConstants.JsonCodec.encodeNSQRDecodeInfo(info:com.telnevio.nhcommunitylib.model.NSQRDecodeInfo?):org.json.JSONObject {
    if (info == null) {
        throw NullPointerException("NSQRDecodeInfo is null")
    }
    val obj = org.json.JSONObject()
    info.countryCode?.let { obj.put("countryCode", it) }
    info.countryName?.let { obj.put("countryName", it) }
    info.communityName?.let { obj.put("communityName", it) }
    info.apartmentName?.let { obj.put("apartmentName", it) }
    info.buildingName?.let { obj.put("buildingName", it) }
    info.firstName?.let { obj.put("firstName", it) }
    info.secondName?.let { obj.put("secondName", it) }
    info.isRegistered?.let { obj.put("isRegistered", it) }
    return obj
}

/**
 * Only two keys are possible: decryptContent "abc" with type 1 gives
 * {"decryptContent":"abc","type":1}.
 */
fun app.download.AppConstants.JsonCodec.encodeNSDecryptQRCodeInfoP(nsDecryptQRCodeInfoP:com.telnevio.nhcommunitylib.model.NSDecryptQRCodeInfoP?):org.json.JSONObject {
    if (nsDecryptQRCodeInfoP == null) {
        throw NullPointerException("NSDecryptQRCodeInfoP is null")
    }
    val obj = org.json.JSONObject()
    nsDecryptQRCodeInfoP.decryptContent?.let { obj.put("decryptContent", it) }
    nsDecryptQRCodeInfoP.type?.let { obj.put("type", it) }
    return obj
}

fun app.download.AppConstants.JsonCodec.decodeNSDecryptQRCodeInfoP(json:String?):com.telnevio.nhcommunitylib.model.NSDecryptQRCodeInfoP? {
    if (json.isNullOrEmpty()) {
        return null
    }
    try {
    val obj = JSONObject(json)
    // type is read as an Int to match the encoder, which writes it as a number.
    return NSDecryptQRCodeInfoP(this.readString(obj, "decryptContent"), this.readInt(obj, "type"))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}
