/*
 * Exposes a group of calls to the Saas API as extension functions on AppStore's companion, and
 * holds the JSON encoders and decoders for the request and response models those calls use. Most
 * public wrappers pack their optional arguments into a parameter object and hand it to a private
 * underscore twin. The twin serializes the object through JsonCodec into a string body and passes
 * it, with an HTTP method and path, to client(). Calls that expect data also pass a parser that
 * turns the response text into a model, while requestObservable calls pass no parser. Decoders
 * read one JSON object field by field, map numeric or string codes to enum constants, decode
 * nested arrays element by element, and return null rather than throwing on null, empty or
 * malformed text; encoders throw on a null model and write only the fields that are set.
 */
package com.telnevio.nhcommunitylib.model

import store.AppStore
import org.json.JSONArray
import org.json.JSONObject
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import app.download.AppConstants.JsonCodec

/**
 * All five arguments default to null, and the encoder skips null fields, so any argument left out
 * is absent from the body rather than sent as JSON null; for example, checkFace(faceMd5 = "m")
 * posts the body {"faceMd5":"m"}.
 */
fun AppStore.Companion.checkFace(
    faceImageKey: String? = null,
    faceMd5: String? = null,
    faceCropKey: String? = null,
    faceCropMd5: String? = null,
    faceUpdateTime: Int? = null
) = AppStore._checkFace(
    NHCheckFaceP(
        faceImageKey = faceImageKey,
        faceMd5 = faceMd5,
        faceCropKey = faceCropKey,
        faceCropMd5 = faceCropMd5,
        faceUpdateTime = faceUpdateTime
    )
)

/**
 * Sends a POST through requestObservable with no parser, so no response model is decoded here.
 * with(JsonCodec) makes the codec companion the receiver so its encoder extension can be called,
 * and toString() turns the JSONObject into the request body text.
 */
private fun AppStore.Companion._checkFace(
    p: NHCheckFaceP
) = client().requestObservable(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    body = with(JsonCodec) { encodeNHCheckFaceP(p).toString() },
    path = "/users/publics/access/face:check"
)

/**
 * page and size are passed as integers and unpage as a boolean. Any left null is omitted from the
 * body, so a call with no arguments sends "{}".
 */
fun AppStore.Companion.getAccessDeviceList(
    page: Int? = null,
    size: Int? = null,
    unpage: Boolean? = null
) = AppStore._getAccessDeviceList(
    NHGetAccessDeviceListP(
        page = page,
        size = size,
        unpage = unpage
    )
)

/**
 * isList = true: SaasAccessGetAccessDeviceList decodes the elements array, dropping bad items.
 */
private fun AppStore.Companion._getAccessDeviceList(
    p: NHGetAccessDeviceListP
) = client().requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    body = with(JsonCodec) { encodeNHGetAccessDeviceListP(p).toString() },
    path = "/users/publics/devices/access",
    parser = SaasAccessGetAccessDeviceList,
    isList = true
)

/**
 * Places assetId directly into the path with String.format; for example, "a1" gives
 * "/users/publics/access/a1/devices". No body is sent. The response is decoded into the same
 * NHGetPublicDeviceListQ model as getPublicDeviceList, so either call yields access devices and
 * indoor monitors.
 */
fun AppStore.Companion.getAccessDevices(
    assetId: String
) = client().requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    path = String.format("/users/publics/access/%s/devices", assetId),
    parser = { JsonCodec.decodeNHGetPublicDeviceListQ(it) }
)

/**
 * Takes no arguments and sends no body. The result goes through decodeNHAccessInfo, the same
 * decoder used by the wave, bluetooth, QR code, password update and visitor QR calls, so all of
 * them produce the same NHAccessInfo shape.
 */
fun AppStore.Companion.getAccessPassword() =
    client().requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/users/publics/access/passwords",
        parser = { JsonCodec.decodeNHAccessInfo(it) }
    )

/**
 * Same request pattern as getAccessPassword, on the owner wave path, with the response read as
 * NHAccessInfo.
 */
fun AppStore.Companion.getAccessWave() =
    client().requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/users/publics/access/owner/wave",
        parser = { JsonCodec.decodeNHAccessInfo(it) }
    )

/**
 * Same request pattern as getAccessPassword, on the bluetooth path, with the response read as
 * NHAccessInfo.
 */
fun AppStore.Companion.getBluetoothAccess() =
    client().requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/users/publics/access/bluetooth",
        parser = { JsonCodec.decodeNHAccessInfo(it) }
    )

/**
 * assetId is the last path segment, so "a1" gives "/users/publics/access/face/assets/a1". The
 * response is decoded as a single NHFaceAssetsView, while getFaceAssetsList decodes a wrapper that
 * holds a list of them.
 */
fun AppStore.Companion.getFaceAccessInfo(
    assetId: String
) = client().requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    path = String.format("/users/publics/access/face/assets/%s", assetId),
    parser = { JsonCodec.decodeNHFaceAssetsView(it) }
)

/**
 * familyUserApartmentId is the only field. Left null, it gives an empty "{}" body.
 */
fun AppStore.Companion.getFaceAssetsList(
    familyUserApartmentId: String? = null
) = AppStore._getFaceAssetsList(
    NHGetFaceAssetsListP(
        familyUserApartmentId = familyUserApartmentId
    )
)

/**
 * The response is parsed by decodeNHFaceAssetsListView. When the response has no "list" array,
 * that decoder still returns an object, with its list set to null.
 */
private fun AppStore.Companion._getFaceAssetsList(
    p: NHGetFaceAssetsListP
) = client().requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    body = with(JsonCodec) { encodeNHGetFaceAssetsListP(p).toString() },
    path = "/users/publics/access/face/assets",
    parser = { JsonCodec.decodeNHFaceAssetsListView(it) }
)

/**
 * Takes the same page, size and unpage trio as getAccessDeviceList, but wraps it in its own
 * parameter type with its own encoder.
 */
fun AppStore.Companion.getIndoorMonitorList(
    page: Int? = null,
    size: Int? = null,
    unpage: Boolean? = null
) = AppStore._getIndoorMonitorList(
    NHGetIndoorMonitorListP(
        page = page,
        size = size,
        unpage = unpage
    )
)

/**
 * As with the access device list, isList = true is paired with an array decoder,
 * SaasAccessGetIndoorMonitorList.
 */
private fun AppStore.Companion._getIndoorMonitorList(
    p: NHGetIndoorMonitorListP
) = client().requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    body = with(JsonCodec) { encodeNHGetIndoorMonitorListP(p).toString() },
    path = "/users/publics/devices/indoor/monitor",
    parser = SaasAccessGetIndoorMonitorList,
    isList = true
)

/**
 * type is sent as a free string with no enum mapping, so the caller must supply whatever value the
 * server expects.
 */
fun AppStore.Companion.getPublicDeviceList(
    type: String? = null
) = AppStore._getPublicDeviceList(
    NHGetPublicDeviceListP(
        type = type
    )
)

/**
 * The body carries the optional type. The response is decoded into NHGetPublicDeviceListQ, whose
 * two arrays are decoded independently.
 */
private fun AppStore.Companion._getPublicDeviceList(
    p: NHGetPublicDeviceListP
) = client().requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    body = with(JsonCodec) { encodeNHGetPublicDeviceListP(p).toString() },
    path = "/users/publics/devices",
    parser = { JsonCodec.decodeNHGetPublicDeviceListQ(it) }
)

/**
 * Reads with GET the same owner QR code path that refreshQRCode writes with PUT; both decode the
 * reply as NHAccessInfo.
 */
fun AppStore.Companion.getQRCode() =
    client().requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/users/publics/access/owner/qrcode",
        parser = { JsonCodec.decodeNHAccessInfo(it) }
    )

/**
 * The SIP details come back as NHUserAccountExtraInfo, whose port fields are kept as strings
 * rather than numbers.
 */
fun AppStore.Companion.getSIPInfo() =
    client().requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/users/publics/sip",
        parser = { JsonCodec.decodeNHUserAccountExtraInfo(it) }
    )

/**
 * This path sits under "/users" rather than "/users/publics". The reply is decoded by
 * decodeNHUserFaceDetailInfo.
 */
fun AppStore.Companion.getUserFace() =
    client().requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        path = "/users/faceDetail",
        parser = { JsonCodec.decodeNHUserFaceDetailInfo(it) }
    )

/**
 * faceUrl and faceImageKey are both optional. Whichever is null is left out of the PUT body.
 */
fun AppStore.Companion.inputUserFace(
    faceUrl: String? = null,
    faceImageKey: String? = null
) = AppStore._inputUserFace(
    NHInputUserFaceP(
        faceUrl = faceUrl,
        faceImageKey = faceImageKey
    )
)

/**
 * Uses PUT on "/users/face", the same path deleteUserFace uses with DELETE. It goes through
 * requestObservable, so no reply model is parsed.
 */
private fun AppStore.Companion._inputUserFace(
    p: NHInputUserFaceP
) = client().requestObservable(
    ApiCatalogue.Saas,
    HttpMethod.PUT,
    body = with(JsonCodec) { encodeNHInputUserFaceP(p).toString() },
    path = "/users/face"
)

/**
 * The new password is passed as a nullable string. With null, the body is "{}".
 */
fun AppStore.Companion.modifyAccessPassword(
    password: String? = null
) = AppStore._modifyAccessPassword(
    NHModifyAccessPasswordP(
        password = password
    )
)

/**
 * Sends a PUT to the same path getAccessPassword reads with GET. The reply is parsed as
 * NHAccessInfo, so the caller receives the updated access record, not just a status.
 */
private fun AppStore.Companion._modifyAccessPassword(
    p: NHModifyAccessPasswordP
) = client().requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.PUT,
    body = with(JsonCodec) { encodeNHModifyAccessPasswordP(p).toString() },
    path = "/users/publics/access/passwords",
    parser = { JsonCodec.decodeNHAccessInfo(it) }
)

/**
 * Sends no body; only the method and the path carry the request.
 */
fun AppStore.Companion.deleteUserFace() =
    client().requestObservable(
        ApiCatalogue.Saas,
        HttpMethod.DELETE,
        path = "/users/face"
    )

/**
 * All six identifiers are optional strings and are copied unchanged into
 * NHOpenLockByAccessDeviceP. Which of them the unlock needs is not decided here.
 */
fun AppStore.Companion.openLockByAccessDevice(
    deviceCode: String? = null,
    sipGroup: String? = null,
    communityGatewayIotId: String? = null,
    deviceSipNumber: String? = null,
    deviceIotId: String? = null,
    relayIotId: String? = null
) = AppStore._openLockByAccessDevice(
    NHOpenLockByAccessDeviceP(
        deviceCode = deviceCode,
        sipGroup = sipGroup,
        communityGatewayIotId = communityGatewayIotId,
        deviceSipNumber = deviceSipNumber,
        deviceIotId = deviceIotId,
        relayIotId = relayIotId
    )
)

/**
 * POSTs the unlock body through requestObservable, so no response model is decoded.
 */
private fun AppStore.Companion._openLockByAccessDevice(
    p: NHOpenLockByAccessDeviceP
) = client().requestObservable(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    body = with(JsonCodec) { encodeNHOpenLockByAccessDeviceP(p).toString() },
    path = "/users/publics/devices/access/unlock"
)

/**
 * Sends a PUT with no body to the owner QR code path. The new code comes back as NHAccessInfo, in
 * the same shape getQRCode returns.
 */
fun AppStore.Companion.refreshQRCode() =
    client().requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.PUT,
        path = "/users/publics/access/owner/qrcode",
        parser = { JsonCodec.decodeNHAccessInfo(it) }
    )

/**
 * effectiveTime and expiryTime are strings passed as given, with no parsing or format check,
 * unlike the long time fields decoded in NHAccessInfo.
 */
fun AppStore.Companion.refreshQRCodeVisitor(
    visitorName: String? = null,
    phone: String? = null,
    visitorId: String? = null,
    effectiveTime: String? = null,
    expiryTime: String? = null
) = AppStore._refreshQRCodeVisitor(
    NHRefreshQRCodeVisitorP(
        visitorName = visitorName,
        phone = phone,
        visitorId = visitorId,
        effectiveTime = effectiveTime,
        expiryTime = expiryTime
    )
)

/**
 * Sends a PUT with the visitor fields to the visitor QR path and decodes the reply as
 * NHAccessInfo.
 */
private fun AppStore.Companion._refreshQRCodeVisitor(
    p: NHRefreshQRCodeVisitorP
) = client().requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.PUT,
    body = with(JsonCodec) { encodeNHRefreshQRCodeVisitorP(p).toString() },
    path = "/users/publics/access/visitor/qrcode",
    parser = { JsonCodec.decodeNHAccessInfo(it) }
)

/**
 * isEnable is an NHBoolEnum, which encodeNHUpdateFaceAccessP turns into its wire form through
 * encodeNHBoolEnum before sending.
 */
fun AppStore.Companion.updateFaceAccess(
    isEnable: NHBoolEnum? = null,
    userAssetsId: String? = null
) = AppStore._updateFaceAccess(
    NHUpdateFaceAccessP(
        isEnable = isEnable,
        userAssetsId = userAssetsId
    )
)

/**
 * The reply is read as NHFaceAccessDevicesListView, a list of per-device name, status and failure
 * reason entries.
 */
private fun AppStore.Companion._updateFaceAccess(
    p: NHUpdateFaceAccessP
) = client().requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.PUT,
    body = with(JsonCodec) { encodeNHUpdateFaceAccessP(p).toString() },
    path = "/users/publics/access/face/enable",
    parser = { JsonCodec.decodeNHFaceAccessDevicesListView(it) }
)


/**
 * Builds an NHAccessDevice from one JSON object's text. Null or empty text returns null before any
 * parsing. Malformed text is caught by the outer try, its stack trace is printed, and null is
 * returned. The scalar fields are read with the OrNull helpers, and relayList is decoded from a
 * nested array.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.decodeNHAccessDevice(
    text: String?
): NHAccessDevice? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        // The JSONObject constructor throws JSONException when the text is not a JSON object, for
        // example "[]" or "abc". That is caught below, so the whole device becomes null.
        val json: JSONObject = JSONObject(text)
        return NHAccessDevice(
            id = stringOrNull(json, "id"),
            iotId = stringOrNull(json, "iotId"),
            deviceCode = stringOrNull(json, "deviceCode"),
            location = stringOrNull(json, "location"),
            online = booleanOrNull(json, "online"),
            sipNum = stringOrNull(json, "sipNum"),
            thumbUrl = stringOrNull(json, "thumbUrl"),
            supportVideo = booleanOrNull(json, "supportVideo"),
            doorState = intOrNull(json, "doorState"),
            lastOnlineTime = stringOrNull(json, "lastOnlineTime"),
            pictureKey = stringOrNull(json, "pictureKey"),
            relayList = try {
                // The inner try keeps a bad relayList from failing the device. If the key is
                // missing or not an array, getJSONArray throws and relayList alone becomes null
                // while the other fields are kept. A present but empty array gives an empty array,
                // not null.
                val jsonArray: JSONArray = json.getJSONArray("relayList")
                val listObj: ArrayList<NHRelay> = ArrayList<NHRelay>()
                val arrayLength = jsonArray.length()
                for (i in 0 until arrayLength) {
                    // Each element is turned back into text so the string-based decodeNHRelay can
                    // be reused. A non-object element such as 5 becomes "5", fails in
                    // JSONObject(...) and comes back null.
                    val item = jsonArray[i].toString()
                    val element = decodeNHRelay(item)
                    // Skips elements that failed to decode instead of storing nulls. For example,
                    // [{"iotId":"r1"}, 5, {"iotId":"r2"}] yields two relays in their original
                    // order.
                    if (element != null) {
                        listObj += element
                    }
                }
                listObj.toTypedArray()
            } catch (e: Exception) {
                null
            }

        )
    } catch (e: Exception) {
        // Any failure falls through to the final return, so callers see null and never an
        // exception.
        e.printStackTrace()
    }
    return null
}

/**
 * Throws NullPointerException for a null device. Each field is written only when non-null, so
 * unset fields are missing from the output rather than written as JSON null. relayList is written
 * through encodeArray, with encodeNHRelay applied to each element.
 */
internal fun JsonCodec.Companion.encodeNHAccessDevice(value: NHAccessDevice?): JSONObject {
    if (value == null) throw NullPointerException("NHAccessDevice is null")
    val json = JSONObject()
    value.id?.let { json.putOpt("id", it) }
    value.iotId?.let { json.putOpt("iotId", it) }
    value.deviceCode?.let { json.putOpt("deviceCode", it) }
    value.location?.let { json.putOpt("location", it) }
    value.online?.let { json.putOpt("online", it) }
    value.sipNum?.let { json.putOpt("sipNum", it) }
    value.thumbUrl?.let { json.putOpt("thumbUrl", it) }
    value.supportVideo?.let { json.putOpt("supportVideo", it) }
    // doorState is written as an Int, matching the intOrNull used to read it back.
    value.doorState?.let { json.putOpt("doorState", it.toInt()) }
    value.lastOnlineTime?.let { json.putOpt("lastOnlineTime", it) }
    value.pictureKey?.let { json.putOpt("pictureKey", it) }
    value.relayList?.let { json.putOpt("relayList", encodeArray(it) { relay -> JsonCodec.encodeNHRelay(relay) }) }
    return json
}

/**
 * Builds an NHAccessInfo from JSON text and returns null on null, empty or malformed input. Plain
 * fields go through the OrNull helpers. Each enum field first checks has and isNull, so a missing
 * key or an explicit null yields null before getString is reached. The text of a present value is
 * passed to a code decoder, and an unknown code gives a null field, not a failed object; for
 * example, "type":"9" leaves type null because 9 is not mapped.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHAccessInfo(
    text: String?
): NHAccessInfo? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHAccessInfo(
            id = stringOrNull(json, "id"),
            iotAccessId = stringOrNull(json, "iotAccessId"),
            gatewayIotId = stringOrNull(json, "gatewayIotId"),
            extApartmentId = stringOrNull(json, "extApartmentId"),
            ownerType =
            if (!json.has("ownerType") || json.isNull("ownerType")) null
            else decodeNHUserType(json.getString("ownerType")),
            ownerAccountId = stringOrNull(json, "ownerAccountId"),
            ownerName = stringOrNull(json, "ownerName"),
            ownerPhone = stringOrNull(json, "ownerPhone"),
            visitorName = stringOrNull(json, "visitorName"),
            accessUserType =
            if (!json.has("accessUserType") || json.isNull("accessUserType")) null
            else decodeNHAccessUserType(json.getString("accessUserType")),
            platform =
            if (!json.has("platform") || json.isNull("platform")) null
            else decodeNHAccessPlatform(json.getString("platform")),
            type =
            if (!json.has("type") || json.isNull("type")) null
            else decodeNHAccessType(json.getString("type")),
            content = stringOrNull(json, "content"),
            enable =
            if (!json.has("enable") || json.isNull("enable")) null
            else decodeNHBoolEnum(json.getString("enable")),
            status =
            if (!json.has("status") || json.isNull("status")) null
            else decodeNHAccessStatus(json.getString("status")),
            failedReason = stringOrNull(json, "failedReason"),
            link = stringOrNull(json, "link"),
            linkKey = stringOrNull(json, "linkKey"),
            assetsId = stringOrNull(json, "assetsId"),
            assetsType =
            if (!json.has("assetsType") || json.isNull("assetsType")) null
            else decodeNHAssetsType(json.getString("assetsType")),
            assetsFullName = stringOrNull(json, "assetsFullName"),
            innerFullName = stringOrNull(json, "innerFullName"),
            buildingId = stringOrNull(json, "buildingId"),
            communityId = stringOrNull(json, "communityId"),
            communityName = stringOrNull(json, "communityName"),
            propertyId = stringOrNull(json, "propertyId"),
            customerId = stringOrNull(json, "customerId"),
            effectTime = longOrNull(json, "effectTime"),
            expiredTime = longOrNull(json, "expiredTime"),
            createTime = longOrNull(json, "createTime"),
            updateTime = longOrNull(json, "updateTime"),
            resourceType =
            if (!json.has("resourceType") || json.isNull("resourceType")) null
            else decodeNHAccessResourceType(json.getString("resourceType"))

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Mirrors decodeNHAccessInfo. Enum fields are written as their integer codes through the encoders
 * below; for example, type QR is written as 2 and status Success as 1. Unset fields are skipped
 * entirely.
 */
internal fun JsonCodec.Companion.encodeNHAccessInfo(value: NHAccessInfo?): JSONObject {
    if (value == null) throw NullPointerException("NHAccessInfo is null")
    val json = JSONObject()
    value.id?.let { json.putOpt("id", it) }
    value.iotAccessId?.let { json.putOpt("iotAccessId", it) }
    value.gatewayIotId?.let { json.putOpt("gatewayIotId", it) }
    value.extApartmentId?.let { json.putOpt("extApartmentId", it) }
    value.ownerType?.let { json.putOpt("ownerType", encodeNHUserType(it)) }
    value.ownerAccountId?.let { json.putOpt("ownerAccountId", it) }
    value.ownerName?.let { json.putOpt("ownerName", it) }
    value.ownerPhone?.let { json.putOpt("ownerPhone", it) }
    value.visitorName?.let { json.putOpt("visitorName", it) }
    value.accessUserType?.let { json.putOpt("accessUserType", encodeNHAccessUserType(it)) }
    value.platform?.let { json.putOpt("platform", encodeNHAccessPlatform(it)) }
    value.type?.let { json.putOpt("type", encodeNHAccessType(it)) }
    value.content?.let { json.putOpt("content", it) }
    value.enable?.let { json.putOpt("enable", encodeNHBoolEnum(it)) }
    value.status?.let { json.putOpt("status", encodeNHAccessStatus(it)) }
    value.failedReason?.let { json.putOpt("failedReason", it) }
    value.link?.let { json.putOpt("link", it) }
    value.linkKey?.let { json.putOpt("linkKey", it) }
    value.assetsId?.let { json.putOpt("assetsId", it) }
    value.assetsType?.let { json.putOpt("assetsType", encodeNHAssetsType(it)) }
    value.assetsFullName?.let { json.putOpt("assetsFullName", it) }
    value.innerFullName?.let { json.putOpt("innerFullName", it) }
    value.buildingId?.let { json.putOpt("buildingId", it) }
    value.communityId?.let { json.putOpt("communityId", it) }
    value.communityName?.let { json.putOpt("communityName", it) }
    value.propertyId?.let { json.putOpt("propertyId", it) }
    value.customerId?.let { json.putOpt("customerId", it) }
    // Time fields are written as longs, which keeps them in the same form longOrNull reads back.
    value.effectTime?.let { json.putOpt("effectTime", it.toLong()) }
    value.expiredTime?.let { json.putOpt("expiredTime", it.toLong()) }
    value.createTime?.let { json.putOpt("createTime", it.toLong()) }
    value.updateTime?.let { json.putOpt("updateTime", it.toLong()) }
    value.resourceType?.let { json.putOpt("resourceType", encodeNHAccessResourceType(it)) }
    return json
}

/**
 * Parses the code with toInt, so "1" gives MAIN and "2" gives IOT. Any other number, such as "0",
 * gives null. Non-numeric text such as "IOT" or "1.0" throws NumberFormatException, which is
 * caught and printed, and null is returned.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.decodeNHAccessPlatform(
    value: String?
): NHAccessPlatform? {
    try {
        value ?: return null
        return when (value.toInt()) {
            1 -> NHAccessPlatform.MAIN
            2 -> NHAccessPlatform.IOT
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Inverse of decodeNHAccessPlatform, returning the integer code or null for a null input. The two
 * mappings must be changed together, or values will not survive a round trip.
 */
internal fun JsonCodec.Companion.encodeNHAccessPlatform(value: NHAccessPlatform?): Int? {
    return when (value) {
        NHAccessPlatform.MAIN -> 1
        NHAccessPlatform.IOT -> 2
        else -> null
    }
}

/**
 * Maps "0" to Visitor and "1" to ShareZone. Other numbers give null, and non-numeric text is
 * caught by the surrounding try.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.decodeNHAccessResourceType(
    value: String?
): NHAccessResourceType? {
    try {
        value ?: return null
        return when (value.toInt()) {
            0 -> NHAccessResourceType.Visitor
            1 -> NHAccessResourceType.ShareZone
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes Visitor as 0 and ShareZone as 1, the reverse of the decoder above.
 */
internal fun JsonCodec.Companion.encodeNHAccessResourceType(value: NHAccessResourceType?): Int? {
    return when (value) {
        NHAccessResourceType.Visitor -> 0
        NHAccessResourceType.ShareZone -> 1
        else -> null
    }
}

/**
 * Maps the codes 0, 1 and 2 to Fail, Success and Downing. The same decoder reads accessStatus in
 * face access device views and status in NHAccessInfo.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.decodeNHAccessStatus(
    value: String?
): NHAccessStatus? {
    try {
        value ?: return null
        return when (value.toInt()) {
            0 -> NHAccessStatus.Fail
            1 -> NHAccessStatus.Success
            2 -> NHAccessStatus.Downing
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Produces the same 0, 1 and 2 codes the decoder accepts, so a status written here reads back as
 * the same constant.
 */
internal fun JsonCodec.Companion.encodeNHAccessStatus(value: NHAccessStatus?): Int? {
    return when (value) {
        NHAccessStatus.Fail -> 0
        NHAccessStatus.Success -> 1
        NHAccessStatus.Downing -> 2
        else -> null
    }
}

/**
 * The codes run from 0 to 8 and then jump to 10 for Bluetooth. A value of 9, or anything above 10,
 * decodes to null.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.decodeNHAccessType(
    value: String?
): NHAccessType? {
    try {
        value ?: return null
        return when (value.toInt()) {
            0 -> NHAccessType.Card
            1 -> NHAccessType.Face
            2 -> NHAccessType.QR
            3 -> NHAccessType.Wave
            4 -> NHAccessType.Password
            5 -> NHAccessType.Indoor
            6 -> NHAccessType.Management
            7 -> NHAccessType.Finger
            8 -> NHAccessType.Remote
            10 -> NHAccessType.Bluetooth
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Must stay aligned with decodeNHAccessType, including the gap at 9, or a Bluetooth entry would
 * stop round-tripping.
 */
internal fun JsonCodec.Companion.encodeNHAccessType(value: NHAccessType?): Int? {
    return when (value) {
        NHAccessType.Card -> 0
        NHAccessType.Face -> 1
        NHAccessType.QR -> 2
        NHAccessType.Wave -> 3
        NHAccessType.Password -> 4
        NHAccessType.Indoor -> 5
        NHAccessType.Management -> 6
        NHAccessType.Finger -> 7
        NHAccessType.Remote -> 8
        NHAccessType.Bluetooth -> 10
        else -> null
    }
}

/**
 * This mapping starts at 1, so a "0" from the server gives null, unlike NHUserType, where 0 is
 * Owner.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.decodeNHAccessUserType(
    value: String?
): NHAccessUserType? {
    try {
        value ?: return null
        return when (value.toInt()) {
            1 -> NHAccessUserType.User
            2 -> NHAccessUserType.Visitor
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes User as 1 and Visitor as 2, matching the decoder's one-based codes.
 */
internal fun JsonCodec.Companion.encodeNHAccessUserType(value: NHAccessUserType?): Int? {
    return when (value) {
        NHAccessUserType.User -> 1
        NHAccessUserType.Visitor -> 2
        else -> null
    }
}

/**
 * Maps "0" to Apartment and "1" to ParkingSpace. It is shared by NHAccessInfo and
 * NHFaceAssetsView.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.decodeNHAssetsType(
    value: String?
): NHAssetsType? {
    try {
        value ?: return null
        return when (value.toInt()) {
            0 -> NHAssetsType.Apartment
            1 -> NHAssetsType.ParkingSpace
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes Apartment as 0 and ParkingSpace as 1, the codes decodeNHAssetsType reads back.
 */
internal fun JsonCodec.Companion.encodeNHAssetsType(value: NHAssetsType?): Int? {
    return when (value) {
        NHAssetsType.Apartment -> 0
        NHAssetsType.ParkingSpace -> 1
        else -> null
    }
}

/**
 * Rebuilds the face-check parameters from JSON text, with the same null, empty and malformed-input
 * handling as the other decoders. faceUpdateTime is read as an int here, whereas
 * NHUserFaceDetailInfo reads its faceUpdateTime as a long.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHCheckFaceP(
    text: String?
): NHCheckFaceP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHCheckFaceP(
            faceImageKey = stringOrNull(json, "faceImageKey"),
            faceMd5 = stringOrNull(json, "faceMd5"),
            faceCropKey = stringOrNull(json, "faceCropKey"),
            faceCropMd5 = stringOrNull(json, "faceCropMd5"),
            faceUpdateTime = intOrNull(json, "faceUpdateTime")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds the body for checkFace. Only the arguments the caller supplied become keys, and
 * faceUpdateTime is written as an Int.
 */
internal fun JsonCodec.Companion.encodeNHCheckFaceP(value: NHCheckFaceP?): JSONObject {
    if (value == null) throw NullPointerException("NHCheckFaceP is null")
    val json = JSONObject()
    value.faceImageKey?.let { json.putOpt("faceImageKey", it) }
    value.faceMd5?.let { json.putOpt("faceMd5", it) }
    value.faceCropKey?.let { json.putOpt("faceCropKey", it) }
    value.faceCropMd5?.let { json.putOpt("faceCropMd5", it) }
    value.faceUpdateTime?.let { json.putOpt("faceUpdateTime", it.toInt()) }
    return json
}

/**
 * Unlike the numeric enums, this compares the raw string exactly, so only the uppercase names
 * match. For example, "community" or "1" gives null. There is no toInt call, so no number parsing
 * can fail here.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHCommunityType(
    value: String?
): NHCommunityType? {
    try {
        value ?: return null
        return when (value) {
            "COMMUNITY" -> NHCommunityType.COMMUNITY
            "OFFICE" -> NHCommunityType.OFFICE
            "PERSONAL" -> NHCommunityType.PERSONAL
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes each constant as its uppercase name, the exact text decodeNHCommunityType expects.
 */
internal fun JsonCodec.Companion.encodeNHCommunityType(value: NHCommunityType?): String? {
    return when (value) {
        NHCommunityType.COMMUNITY -> "COMMUNITY"
        NHCommunityType.OFFICE -> "OFFICE"
        NHCommunityType.PERSONAL -> "PERSONAL"
        else -> null
    }
}

/**
 * Decodes one device entry of a face access update. accessStatus uses the same has/isNull guard
 * and numeric status mapping as NHAccessInfo.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHFaceAccessDeviceView(
    text: String?
): NHFaceAccessDeviceView? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHFaceAccessDeviceView(
            deviceName = stringOrNull(json, "deviceName"),
            accessStatus =
            if (!json.has("accessStatus") || json.isNull("accessStatus")) null
            else decodeNHAccessStatus(json.getString("accessStatus")),
            failedReason = stringOrNull(json, "failedReason")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes accessStatus as its integer code through encodeNHAccessStatus and skips unset fields.
 */
internal fun JsonCodec.Companion.encodeNHFaceAccessDeviceView(value: NHFaceAccessDeviceView?): JSONObject {
    if (value == null) throw NullPointerException("NHFaceAccessDeviceView is null")
    val json = JSONObject()
    value.deviceName?.let { json.putOpt("deviceName", it) }
    value.accessStatus?.let { json.putOpt("accessStatus", encodeNHAccessStatus(it)) }
    value.failedReason?.let { json.putOpt("failedReason", it) }
    return json
}

/**
 * The list field has its own try, so a missing or non-array "list" gives an object with a null
 * list instead of a null result. Entries that fail to decode are dropped, and the rest keep their
 * order.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHFaceAccessDevicesListView(
    text: String?
): NHFaceAccessDevicesListView? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHFaceAccessDevicesListView(
            list = try {
                val jsonArray: JSONArray = json.getJSONArray("list")
                val listObj: ArrayList<NHFaceAccessDeviceView> = ArrayList<NHFaceAccessDeviceView>()
                val arrayLength = jsonArray.length()
                for (i in 0 until arrayLength) {
                    val item = jsonArray[i].toString()
                    val element = decodeNHFaceAccessDeviceView(item)
                    if (element != null) {
                        listObj += element
                    }
                }
                listObj.toTypedArray()
            } catch (e: Exception) {
                null
            }

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes the list through encodeArray, with each entry encoded by encodeNHFaceAccessDeviceView. A
 * null list leaves the key out.
 */
internal fun JsonCodec.Companion.encodeNHFaceAccessDevicesListView(value: NHFaceAccessDevicesListView?): JSONObject {
    if (value == null) throw NullPointerException("NHFaceAccessDevicesListView is null")
    val json = JSONObject()
    value.list?.let { json.putOpt("list", encodeArray(it) { view -> JsonCodec.encodeNHFaceAccessDeviceView(view) }) }
    return json
}

/**
 * Follows the same array pattern as the face access device list. For example, "list":[{...}, "x"]
 * yields one element, because "x" fails in decodeNHFaceAssetsView and is skipped.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHFaceAssetsListView(
    text: String?
): NHFaceAssetsListView? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHFaceAssetsListView(
            list = try {
                val jsonArray: JSONArray = json.getJSONArray("list")
                val listObj: ArrayList<NHFaceAssetsView> = ArrayList<NHFaceAssetsView>()
                val arrayLength = jsonArray.length()
                for (i in 0 until arrayLength) {
                    val item = jsonArray[i].toString()
                    val element = decodeNHFaceAssetsView(item)
                    if (element != null) {
                        listObj += element
                    }
                }
                listObj.toTypedArray()
            } catch (e: Exception) {
                null
            }

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes each element through encodeNHFaceAssetsView, leaving "list" out when it is null.
 */
internal fun JsonCodec.Companion.encodeNHFaceAssetsListView(value: NHFaceAssetsListView?): JSONObject {
    if (value == null) throw NullPointerException("NHFaceAssetsListView is null")
    val json = JSONObject()
    value.list?.let { json.putOpt("list", encodeArray(it) { view -> JsonCodec.encodeNHFaceAssetsView(view) }) }
    return json
}

/**
 * assetsType uses the numeric mapping while communityType uses the string-name mapping, so the two
 * enum fields expect differently shaped values. faceStatus is read as a long and faceAuthConfirmed
 * as an int.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHFaceAssetsView(
    text: String?
): NHFaceAssetsView? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHFaceAssetsView(
            accessId = stringOrNull(json, "accessId"),
            userAssetsId = stringOrNull(json, "userAssetsId"),
            assetsType =
            if (!json.has("assetsType") || json.isNull("assetsType")) null
            else decodeNHAssetsType(json.getString("assetsType")),
            assetsFullName = stringOrNull(json, "assetsFullName"),
            assetsName = stringOrNull(json, "assetsName"),
            buildingName = stringOrNull(json, "buildingName"),
            roomNumber = stringOrNull(json, "roomNumber"),
            communityName = stringOrNull(json, "communityName"),
            communityType =
            if (!json.has("communityType") || json.isNull("communityType")) null
            else decodeNHCommunityType(json.getString("communityType")),
            isSelfAdding = booleanOrNull(json, "isSelfAdding"),
            startTime = longOrNull(json, "startTime"),
            endTime = longOrNull(json, "endTime"),
            deviceName = stringOrNull(json, "deviceName"),
            faceStatus = longOrNull(json, "faceStatus"),
            faceAuthConfirmed = intOrNull(json, "faceAuthConfirmed"),
            createfailedReason = stringOrNull(json, "createfailedReason"),
            deletefailedReason = stringOrNull(json, "deletefailedReason")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes assetsType as its integer code and communityType as its name, matching the two decoders,
 * and skips every null field.
 */
internal fun JsonCodec.Companion.encodeNHFaceAssetsView(value: NHFaceAssetsView?): JSONObject {
    if (value == null) throw NullPointerException("NHFaceAssetsView is null")
    val json = JSONObject()
    value.accessId?.let { json.putOpt("accessId", it) }
    value.userAssetsId?.let { json.putOpt("userAssetsId", it) }
    value.assetsType?.let { json.putOpt("assetsType", encodeNHAssetsType(it)) }
    value.assetsFullName?.let { json.putOpt("assetsFullName", it) }
    value.assetsName?.let { json.putOpt("assetsName", it) }
    value.buildingName?.let { json.putOpt("buildingName", it) }
    value.roomNumber?.let { json.putOpt("roomNumber", it) }
    value.communityName?.let { json.putOpt("communityName", it) }
    value.communityType?.let { json.putOpt("communityType", encodeNHCommunityType(it)) }
    value.isSelfAdding?.let { json.putOpt("isSelfAdding", it) }
    value.startTime?.let { json.putOpt("startTime", it.toLong()) }
    value.endTime?.let { json.putOpt("endTime", it.toLong()) }
    value.deviceName?.let { json.putOpt("deviceName", it) }
    // faceStatus goes out as a long, matching the longOrNull used on decode.
    value.faceStatus?.let { json.putOpt("faceStatus", it.toLong()) }
    value.faceAuthConfirmed?.let { json.putOpt("faceAuthConfirmed", it.toInt()) }
    value.createfailedReason?.let { json.putOpt("createfailedReason", it) }
    value.deletefailedReason?.let { json.putOpt("deletefailedReason", it) }
    return json
}

/**
 * Reads page and size as ints and unpage as a boolean. Any of them may come back null if absent.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHGetAccessDeviceListP(
    text: String?
): NHGetAccessDeviceListP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHGetAccessDeviceListP(
            page = intOrNull(json, "page"),
            size = intOrNull(json, "size"),
            unpage = booleanOrNull(json, "unpage")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds the body for getAccessDeviceList. With no arguments set, the result is an empty object.
 */
internal fun JsonCodec.Companion.encodeNHGetAccessDeviceListP(value: NHGetAccessDeviceListP?): JSONObject {
    if (value == null) throw NullPointerException("NHGetAccessDeviceListP is null")
    val json = JSONObject()
    value.page?.let { json.putOpt("page", it.toInt()) }
    value.size?.let { json.putOpt("size", it.toInt()) }
    value.unpage?.let { json.putOpt("unpage", it) }
    return json
}

/**
 * Reads the single familyUserApartmentId field. Null or empty text gives null, not an empty
 * parameter object.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHGetFaceAssetsListP(
    text: String?
): NHGetFaceAssetsListP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHGetFaceAssetsListP(
            familyUserApartmentId = stringOrNull(json, "familyUserApartmentId")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds the body for getFaceAssetsList, leaving familyUserApartmentId out when it is null.
 */
internal fun JsonCodec.Companion.encodeNHGetFaceAssetsListP(value: NHGetFaceAssetsListP?): JSONObject {
    if (value == null) throw NullPointerException("NHGetFaceAssetsListP is null")
    val json = JSONObject()
    value.familyUserApartmentId?.let { json.putOpt("familyUserApartmentId", it) }
    return json
}

/**
 * Has the same field layout as decodeNHGetAccessDeviceListP but produces the indoor monitor
 * parameter type.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHGetIndoorMonitorListP(
    text: String?
): NHGetIndoorMonitorListP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHGetIndoorMonitorListP(
            page = intOrNull(json, "page"),
            size = intOrNull(json, "size"),
            unpage = booleanOrNull(json, "unpage")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds the body for getIndoorMonitorList. page and size are written as ints and unpage as a
 * boolean.
 */
internal fun JsonCodec.Companion.encodeNHGetIndoorMonitorListP(value: NHGetIndoorMonitorListP?): JSONObject {
    if (value == null) throw NullPointerException("NHGetIndoorMonitorListP is null")
    val json = JSONObject()
    value.page?.let { json.putOpt("page", it.toInt()) }
    value.size?.let { json.putOpt("size", it.toInt()) }
    value.unpage?.let { json.putOpt("unpage", it) }
    return json
}

/**
 * Reads type as a plain string, with no enum mapping applied.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHGetPublicDeviceListP(
    text: String?
): NHGetPublicDeviceListP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHGetPublicDeviceListP(
            type = stringOrNull(json, "type")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds the body for getPublicDeviceList and omits type when it is null.
 */
internal fun JsonCodec.Companion.encodeNHGetPublicDeviceListP(value: NHGetPublicDeviceListP?): JSONObject {
    if (value == null) throw NullPointerException("NHGetPublicDeviceListP is null")
    val json = JSONObject()
    value.type?.let { json.putOpt("type", it) }
    return json
}

/**
 * Decodes two arrays, each in its own try, so one bad array does not affect the other. For
 * example, a reply with accessDevices but no indoorDevices gives the devices and a null
 * indoorDevices. Elements that fail to decode are skipped in both arrays.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHGetPublicDeviceListQ(
    text: String?
): NHGetPublicDeviceListQ? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHGetPublicDeviceListQ(
            accessDevices = try {
                val jsonArray: JSONArray = json.getJSONArray("accessDevices")
                val listObj: ArrayList<NHAccessDevice> = ArrayList<NHAccessDevice>()
                val arrayLength = jsonArray.length()
                for (i in 0 until arrayLength) {
                    val item = jsonArray[i].toString()
                    // Each access device goes through decodeNHAccessDevice, which in turn decodes
                    // that device's relayList. A bad relay is dropped without losing its device.
                    val element = decodeNHAccessDevice(item)
                    if (element != null) {
                        listObj += element
                    }
                }
                listObj.toTypedArray()
            } catch (e: Exception) {
                null
            },
            indoorDevices = try {
                val jsonArray: JSONArray = json.getJSONArray("indoorDevices")
                val listObj: ArrayList<NHIndoorMonitor> = ArrayList<NHIndoorMonitor>()
                val arrayLength = jsonArray.length()
                for (i in 0 until arrayLength) {
                    val item = jsonArray[i].toString()
                    // Indoor monitors are decoded with decodeNHIndoorMonitor, so an entry that is
                    // not an object is dropped.
                    val element = decodeNHIndoorMonitor(item)
                    if (element != null) {
                        listObj += element
                    }
                }
                listObj.toTypedArray()
            } catch (e: Exception) {
                null
            }

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Each non-null array is written through encodeArray with its matching element encoder. A null
 * array leaves its key out.
 */
internal fun JsonCodec.Companion.encodeNHGetPublicDeviceListQ(value: NHGetPublicDeviceListQ?): JSONObject {
    if (value == null) throw NullPointerException("NHGetPublicDeviceListQ is null")
    val json = JSONObject()
    value.accessDevices?.let { json.putOpt("accessDevices", encodeArray(it) { device -> JsonCodec.encodeNHAccessDevice(device) }) }
    value.indoorDevices?.let { json.putOpt("indoorDevices", encodeArray(it) { monitor -> JsonCodec.encodeNHIndoorMonitor(monitor) }) }
    return json
}

/**
 * Reads four string fields. Any of them is null when the OrNull helper finds nothing usable.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHIndoorMonitor(
    text: String?
): NHIndoorMonitor? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHIndoorMonitor(
            id = stringOrNull(json, "id"),
            iotId = stringOrNull(json, "iotId"),
            mac = stringOrNull(json, "mac"),
            name = stringOrNull(json, "name")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes id, iotId, mac and name only when they are set.
 */
internal fun JsonCodec.Companion.encodeNHIndoorMonitor(value: NHIndoorMonitor?): JSONObject {
    if (value == null) throw NullPointerException("NHIndoorMonitor is null")
    val json = JSONObject()
    value.id?.let { json.putOpt("id", it) }
    value.iotId?.let { json.putOpt("iotId", it) }
    value.mac?.let { json.putOpt("mac", it) }
    value.name?.let { json.putOpt("name", it) }
    return json
}

/**
 * Reads faceUrl and faceImageKey as strings, with the usual null return on null, empty or
 * malformed text.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHInputUserFaceP(
    text: String?
): NHInputUserFaceP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHInputUserFaceP(
            faceUrl = stringOrNull(json, "faceUrl"),
            faceImageKey = stringOrNull(json, "faceImageKey")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds the body for inputUserFace. Both keys are optional, and if neither is set the body is
 * "{}".
 */
internal fun JsonCodec.Companion.encodeNHInputUserFaceP(value: NHInputUserFaceP?): JSONObject {
    if (value == null) throw NullPointerException("NHInputUserFaceP is null")
    val json = JSONObject()
    value.faceUrl?.let { json.putOpt("faceUrl", it) }
    value.faceImageKey?.let { json.putOpt("faceImageKey", it) }
    return json
}

/**
 * Reads the single password field. A missing key gives an object with a null password, not a null
 * result.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHModifyAccessPasswordP(
    text: String?
): NHModifyAccessPasswordP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHModifyAccessPasswordP(
            password = stringOrNull(json, "password")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds the PUT body for modifyAccessPassword, leaving password out when it is null.
 */
internal fun JsonCodec.Companion.encodeNHModifyAccessPasswordP(value: NHModifyAccessPasswordP?): JSONObject {
    if (value == null) throw NullPointerException("NHModifyAccessPasswordP is null")
    val json = JSONObject()
    value.password?.let { json.putOpt("password", it) }
    return json
}

/**
 * Reads all six unlock identifiers as strings. None of them is required for the object to be
 * built.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHOpenLockByAccessDeviceP(
    text: String?
): NHOpenLockByAccessDeviceP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHOpenLockByAccessDeviceP(
            deviceCode = stringOrNull(json, "deviceCode"),
            sipGroup = stringOrNull(json, "sipGroup"),
            communityGatewayIotId = stringOrNull(json, "communityGatewayIotId"),
            deviceSipNumber = stringOrNull(json, "deviceSipNumber"),
            deviceIotId = stringOrNull(json, "deviceIotId"),
            relayIotId = stringOrNull(json, "relayIotId")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds the unlock body with only the identifiers the caller set, so the server sees exactly
 * which ones were given.
 */
internal fun JsonCodec.Companion.encodeNHOpenLockByAccessDeviceP(value: NHOpenLockByAccessDeviceP?): JSONObject {
    if (value == null) throw NullPointerException("NHOpenLockByAccessDeviceP is null")
    val json = JSONObject()
    value.deviceCode?.let { json.putOpt("deviceCode", it) }
    value.sipGroup?.let { json.putOpt("sipGroup", it) }
    value.communityGatewayIotId?.let { json.putOpt("communityGatewayIotId", it) }
    value.deviceSipNumber?.let { json.putOpt("deviceSipNumber", it) }
    value.deviceIotId?.let { json.putOpt("deviceIotId", it) }
    value.relayIotId?.let { json.putOpt("relayIotId", it) }
    return json
}

/**
 * The two time fields are kept as strings, so no date parsing happens and a badly formatted time
 * cannot make decoding fail.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHRefreshQRCodeVisitorP(
    text: String?
): NHRefreshQRCodeVisitorP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHRefreshQRCodeVisitorP(
            visitorName = stringOrNull(json, "visitorName"),
            phone = stringOrNull(json, "phone"),
            visitorId = stringOrNull(json, "visitorId"),
            effectiveTime = stringOrNull(json, "effectiveTime"),
            expiryTime = stringOrNull(json, "expiryTime")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds the visitor QR body. Unset fields, including the times, are omitted rather than sent as
 * null.
 */
internal fun JsonCodec.Companion.encodeNHRefreshQRCodeVisitorP(value: NHRefreshQRCodeVisitorP?): JSONObject {
    if (value == null) throw NullPointerException("NHRefreshQRCodeVisitorP is null")
    val json = JSONObject()
    value.visitorName?.let { json.putOpt("visitorName", it) }
    value.phone?.let { json.putOpt("phone", it) }
    value.visitorId?.let { json.putOpt("visitorId", it) }
    value.effectiveTime?.let { json.putOpt("effectiveTime", it) }
    value.expiryTime?.let { json.putOpt("expiryTime", it) }
    return json
}

/**
 * Decodes one relay entry from the relayList of an access device. Null, empty or malformed text
 * gives null, and the caller then skips that entry.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.decodeNHRelay(
    text: String?
): NHRelay? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHRelay(
            iotId = stringOrNull(json, "iotId"),
            name = stringOrNull(json, "name"),
            dtmf = stringOrNull(json, "dtmf")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Is called by encodeNHAccessDevice for each relay and throws NullPointerException if handed a
 * null relay.
 */
internal fun JsonCodec.Companion.encodeNHRelay(value: NHRelay?): JSONObject {
    if (value == null) throw NullPointerException("NHRelay is null")
    val json = JSONObject()
    value.iotId?.let { json.putOpt("iotId", it) }
    value.name?.let { json.putOpt("name", it) }
    value.dtmf?.let { json.putOpt("dtmf", it) }
    return json
}

/**
 * isEnable is guarded by has/isNull and then passed as text to decodeNHBoolEnum. An explicit JSON
 * null therefore yields null without calling that decoder.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHUpdateFaceAccessP(
    text: String?
): NHUpdateFaceAccessP? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHUpdateFaceAccessP(
            isEnable =
            if (!json.has("isEnable") || json.isNull("isEnable")) null
            else decodeNHBoolEnum(json.getString("isEnable")),
            userAssetsId = stringOrNull(json, "userAssetsId")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes isEnable through encodeNHBoolEnum, the counterpart of the decoder used above, and skips
 * unset fields.
 */
internal fun JsonCodec.Companion.encodeNHUpdateFaceAccessP(value: NHUpdateFaceAccessP?): JSONObject {
    if (value == null) throw NullPointerException("NHUpdateFaceAccessP is null")
    val json = JSONObject()
    value.isEnable?.let { json.putOpt("isEnable", encodeNHBoolEnum(it)) }
    value.userAssetsId?.let { json.putOpt("userAssetsId", it) }
    return json
}

/**
 * Reads all six SIP fields as strings, including sipPort and sipTlsPort. A numeric port is
 * therefore whatever stringOrNull returns for it, and not an Int.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHUserAccountExtraInfo(
    text: String?
): NHUserAccountExtraInfo? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHUserAccountExtraInfo(
            sipNumber = stringOrNull(json, "sipNumber"),
            sipPassword = stringOrNull(json, "sipPassword"),
            sipHost = stringOrNull(json, "sipHost"),
            sipPort = stringOrNull(json, "sipPort"),
            sipServerDomain = stringOrNull(json, "sipServerDomain"),
            sipTlsPort = stringOrNull(json, "sipTlsPort")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes the SIP fields back as strings. Ports keep whatever string form they were decoded with.
 */
internal fun JsonCodec.Companion.encodeNHUserAccountExtraInfo(value: NHUserAccountExtraInfo?): JSONObject {
    if (value == null) throw NullPointerException("NHUserAccountExtraInfo is null")
    val json = JSONObject()
    value.sipNumber?.let { json.putOpt("sipNumber", it) }
    value.sipPassword?.let { json.putOpt("sipPassword", it) }
    value.sipHost?.let { json.putOpt("sipHost", it) }
    value.sipPort?.let { json.putOpt("sipPort", it) }
    value.sipServerDomain?.let { json.putOpt("sipServerDomain", it) }
    value.sipTlsPort?.let { json.putOpt("sipTlsPort", it) }
    return json
}

/**
 * faceUpdateTime is read as a long and publicsDeviceEnable as an int, while
 * publicsDeviceEffectTime and expiredTime stay strings. Callers get mixed time representations
 * within one object.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.Companion.decodeNHUserFaceDetailInfo(
    text: String?
): NHUserFaceDetailInfo? {
    try {
        text ?: return null
        if (text.isEmpty()) return null
        val json: JSONObject = JSONObject(text)
        return NHUserFaceDetailInfo(
            faceUrl = stringOrNull(json, "faceUrl"),
            faceImageKey = stringOrNull(json, "faceImageKey"),
            faceUpdateTime = longOrNull(json, "faceUpdateTime"),
            publicsDeviceEnable = intOrNull(json, "publicsDeviceEnable"),
            publicsDeviceEffectTime = stringOrNull(json, "publicsDeviceEffectTime"),
            expiredTime = stringOrNull(json, "expiredTime")

        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes faceUpdateTime as a long and publicsDeviceEnable as an Int, matching the helpers used to
 * read them.
 */
internal fun JsonCodec.Companion.encodeNHUserFaceDetailInfo(value: NHUserFaceDetailInfo?): JSONObject {
    if (value == null) throw NullPointerException("NHUserFaceDetailInfo is null")
    val json = JSONObject()
    value.faceUrl?.let { json.putOpt("faceUrl", it) }
    value.faceImageKey?.let { json.putOpt("faceImageKey", it) }
    value.faceUpdateTime?.let { json.putOpt("faceUpdateTime", it.toLong()) }
    value.publicsDeviceEnable?.let { json.putOpt("publicsDeviceEnable", it.toInt()) }
    value.publicsDeviceEffectTime?.let { json.putOpt("publicsDeviceEffectTime", it) }
    value.expiredTime?.let { json.putOpt("expiredTime", it) }
    return json
}

/**
 * Maps codes 0 to 3 to Owner, Family, Tenant and Property. This starts at 0, while
 * NHAccessUserType starts at 1, so the two must not be mixed up when adding codes.
 */
@Suppress("UNCHECKED_CAST", "RemoveSingleExpressionStringTemplate")
internal fun JsonCodec.decodeNHUserType(
    value: String?
): NHUserType? {
    try {
        value ?: return null
        return when (value.toInt()) {
            0 -> NHUserType.Owner
            1 -> NHUserType.Family
            2 -> NHUserType.Tenant
            3 -> NHUserType.Property
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes the zero-based codes the decoder reads. For example, Tenant is written as 2 and reads
 * back as Tenant.
 */
internal fun JsonCodec.Companion.encodeNHUserType(value: NHUserType?): Int? {
    return when (value) {
        NHUserType.Owner -> 0
        NHUserType.Family -> 1
        NHUserType.Tenant -> 2
        NHUserType.Property -> 3
        else -> null
    }
}
