/*
 * Converts employee access and face models to and from JSON, and sends the employee endpoints of
 * the Saas API. Each decoder turns response text into a model through org.json. Each encoder turns
 * a model back into a JSONObject. The session extensions take loose arguments, pack them into a
 * request model and hand it to a private underscore function. That function encodes the model as
 * the request body and passes the matching decoder as the parser. Decoders fail softly by
 * returning null, while encoders fail loudly on a null model, so no request body is built from a
 * missing model.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import io.reactivex.rxjava3.core.Observable as ApiObservable
import store.AppStore
import org.json.JSONObject

/// MARK: - Codable: NHAccessInfoEmployees
fun AppConstants.JsonCodec.decodeNHAccessInfoEmployees(text: String?): NHAccessInfoEmployees? {
    // The whole decode sits in one try block, so any failure anywhere, whether in parsing or in a
    // nested enum decoder, ends in the same null result.
    try {
        // Null and "" return null before parsing. Whitespace-only text is not empty, so it reaches
        // JSONObject, throws there and also ends as null through the catch.
        if (text.isNullOrEmpty()) { return null }
        // Malformed text makes the JSONObject constructor throw a JSONException, which the catch
        // below turns into null.
        val obj = JSONObject(text)

        // Arguments are positional and must match the NHAccessInfoEmployees constructor order
        // exactly. Enum-typed fields are read only when the key exists and is not JSON null;
        // otherwise null is handed to their decode function. Plain fields go through the shared
        // getString and getLong helpers.
        return NHAccessInfoEmployees(
            getString(obj, "id"),
            getString(obj, "iotAccessId"),
            getString(obj, "gatewayIotId"),
            getString(obj, "extApartmentId"),
            decodeNHUserType(if (obj.has("ownerType") && !obj.isNull("ownerType")) obj.getString("ownerType") else null),
            getString(obj, "ownerAccountId"),
            getString(obj, "ownerName"),
            getString(obj, "ownerFirstName"),
            getString(obj, "ownerSecondName"),
            getString(obj, "ownerPhone"),
            getString(obj, "visitorName"),
            decodeNHAccessUserType(if (obj.has("accessUserType") && !obj.isNull("accessUserType")) obj.getString("accessUserType") else null),
            decodeNHAccessPlatform(if (obj.has("platform") && !obj.isNull("platform")) obj.getString("platform") else null),
            decodeNHAccessType(if (obj.has("type") && !obj.isNull("type")) obj.getString("type") else null),
            getString(obj, "content"),
            decodeNHBoolEnum(if (obj.has("enable") && !obj.isNull("enable")) obj.getString("enable") else null),
            decodeNHAccessStatus(if (obj.has("status") && !obj.isNull("status")) obj.getString("status") else null),
            getString(obj, "failedReason"),
            getString(obj, "link"),
            getString(obj, "linkKey"),
            getString(obj, "assetsId"),
            decodeNHAssetsType(if (obj.has("assetsType") && !obj.isNull("assetsType")) obj.getString("assetsType") else null),
            getString(obj, "assetsFullName"),
            getString(obj, "innerFullName"),
            getString(obj, "buildingId"),
            getString(obj, "communityId"),
            getString(obj, "communityName"),
            getString(obj, "propertyId"),
            getString(obj, "customerId"),
            getLong(obj, "effectTime"),
            getLong(obj, "expiredTime"),
            getLong(obj, "createTime"),
            getLong(obj, "updateTime"),
            decodeNHAccessResourceType(if (obj.has("resourceType") && !obj.isNull("resourceType")) obj.getString("resourceType") else null)
        )
    }
    catch (e: Exception) {
        // The stack trace is printed and the error is swallowed. Callers therefore see the same
        // null for bad JSON as for empty input.
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHCheckEmployeesFaceP
fun AppConstants.JsonCodec.decodeNHCheckEmployeesFaceP(text: String?): NHCheckEmployeesFaceP? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // faceUpdateTime is read with getInteger here. The otherwise identical
        // NHEmployeesFaceDetailInfo decoder reads the same key with getLong.
        return NHCheckEmployeesFaceP(
            getString(obj, "faceImageKey"),
            getString(obj, "faceMd5"),
            getString(obj, "faceCropKey"),
            getString(obj, "faceCropMd5"),
            getInteger(obj, "faceUpdateTime")
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHEmployeesFaceDetailInfo
fun AppConstants.JsonCodec.decodeNHEmployeesFaceDetailInfo(text: String?): NHEmployeesFaceDetailInfo? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // The field layout is the same as NHCheckEmployeesFaceP, but faceUpdateTime is read as a
        // Long. This decoder parses the response of getEmployeesFace.
        return NHEmployeesFaceDetailInfo(
            getString(obj, "faceImageKey"),
            getString(obj, "faceMd5"),
            getString(obj, "faceCropKey"),
            getString(obj, "faceCropMd5"),
            getLong(obj, "faceUpdateTime")
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHFaceAssetsEmployees
fun AppConstants.JsonCodec.decodeNHFaceAssetsEmployees(text: String?): NHFaceAssetsEmployees? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // faceAuthConfirmed is read as an integer rather than through an enum decoder. Start and
        // end times are read as Longs.
        return NHFaceAssetsEmployees(
            getString(obj, "accessId"),
            getString(obj, "communityName"),
            getString(obj, "communityId"),
            getLong(obj, "startTime"),
            getLong(obj, "endTime"),
            getInteger(obj, "faceAuthConfirmed"),
            getString(obj, "createfailedReason"),
            getString(obj, "deletefailedReason")
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHFaceAssetsListEmployees
fun AppConstants.JsonCodec.decodeNHFaceAssetsListEmployees(text: String?): NHFaceAssetsListEmployees? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // Only the "list" key is read, and any other keys in the response are ignored.
        return NHFaceAssetsListEmployees(
            // entries that fail to decode are skipped; a missing or malformed array gives null
            try { val arr = obj.getJSONArray("list")
                // Decoded items collect in a growable list first, because the final count is
                // unknown until bad entries have been dropped.
                val arrList = ArrayList<NHFaceAssetsEmployees>()
                // Each element is turned back into text so it can reuse the text-based item
                // decoder. A non-object element such as 5 gives "5", which JSONObject rejects. The
                // nested decoder then prints a trace and returns null, and that entry is skipped.
                for (i in 0 until arr.length()) { val subItem = decodeNHFaceAssetsEmployees(arr.get(i).toString())
                if (subItem != null) { arrList.add(subItem) } }
                // The list is copied into a fixed-size array. For example, a "list" of three items
                // whose middle one is malformed yields an array of two.
                Array(arrList.size) { arrList[it] }
            }
            catch (e: Exception) { null }
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHGetEmployeesMonitorDeviceListP
fun AppConstants.JsonCodec.decodeNHGetEmployeesMonitorDeviceListP(text: String?): NHGetEmployeesMonitorDeviceListP? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // iotId is read as an integer and sipNumber as a string.
        return NHGetEmployeesMonitorDeviceListP(
            getInteger(obj, "iotId"),
            getString(obj, "sipNumber")
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHGetEmployeesMonitorDeviceListQ
fun AppConstants.JsonCodec.decodeNHGetEmployeesMonitorDeviceListQ(text: String?): NHGetEmployeesMonitorDeviceListQ? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // The same skip-on-failure copy is used for "accessDevices", with the NHAccessDevice
        // decoder applied to each element.
        return NHGetEmployeesMonitorDeviceListQ(
            // entries that fail to decode are skipped; a missing or malformed array gives null
            try { val arr = obj.getJSONArray("accessDevices")
                val arrList = ArrayList<NHAccessDevice>()
                for (i in 0 until arr.length()) { val subItem = decodeNHAccessDevice(arr.get(i).toString())
                if (subItem != null) { arrList.add(subItem) } }
                Array(arrList.size) { arrList[it] }
            }
            catch (e: Exception) { null }
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHInputEmployeesFaceP
fun AppConstants.JsonCodec.decodeNHInputEmployeesFaceP(text: String?): NHInputEmployeesFaceP? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // faceUrl and faceImageKey are both optional strings and may be null independently of each
        // other.
        return NHInputEmployeesFaceP(
            getString(obj, "faceUrl"),
            getString(obj, "faceImageKey")
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHModifyEmployeesAccessPasswordP
fun AppConstants.JsonCodec.decodeNHModifyEmployeesAccessPasswordP(text: String?): NHModifyEmployeesAccessPasswordP? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // The single password field is read as a string.
        return NHModifyEmployeesAccessPasswordP(
            getString(obj, "password")
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHOpenLockByMonitorDeviceP
fun AppConstants.JsonCodec.decodeNHOpenLockByMonitorDeviceP(text: String?): NHOpenLockByMonitorDeviceP? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // All five device and SIP identifiers are read as plain strings, including the IoT ids.
        return NHOpenLockByMonitorDeviceP(
            getString(obj, "deviceCode"),
            getString(obj, "sipGroup"),
            getString(obj, "communityGatewayIotId"),
            getString(obj, "deviceSipNumber"),
            getString(obj, "deviceIotId")
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - Codable: NHUpdateEmployeesFaceAccessP
fun AppConstants.JsonCodec.decodeNHUpdateEmployeesFaceAccessP(text: String?): NHUpdateEmployeesFaceAccessP? {
    try {
        if (text.isNullOrEmpty()) { return null }
        val obj = JSONObject(text)

        // isEnable goes through decodeNHBoolEnum only when the key is present and not JSON null.
        // communityId is a plain string.
        return NHUpdateEmployeesFaceAccessP(
            decodeNHBoolEnum(if (obj.has("isEnable") && !obj.isNull("isEnable")) obj.getString("isEnable") else null),
            getString(obj, "communityId")
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

/// MARK: - JSONCodecEncodable: NHAccessInfoEmployees
fun AppConstants.JsonCodec.encodeNHAccessInfoEmployees(g: NHAccessInfoEmployees?): JSONObject {
    // Unlike the decoders, a null model here throws a NullPointerException instead of yielding an
    // empty object. Callers must therefore always pass a built model.
    if (g == null) { throw NullPointerException("NHAccessInfoEmployees is null") }
    val obj = JSONObject()

    // Each put runs only for a non-null property, so null fields are left out of the JSON rather
    // than written as JSON null.
    g.id?.also { x -> obj.put("id", x) }
    g.iotAccessId?.also { x -> obj.put("iotAccessId", x) }
    g.gatewayIotId?.also { x -> obj.put("gatewayIotId", x) }
    g.extApartmentId?.also { x -> obj.put("extApartmentId", x) }
    // Enum-typed properties are written through their own encode functions, mirroring the decode
    // functions used on the read side.
    g.ownerType?.also { x -> obj.put("ownerType", AppConstants.JsonCodec.encodeNHUserType(x)) }
    g.ownerAccountId?.also { x -> obj.put("ownerAccountId", x) }
    g.ownerName?.also { x -> obj.put("ownerName", x) }
    g.ownerFirstName?.also { x -> obj.put("ownerFirstName", x) }
    g.ownerSecondName?.also { x -> obj.put("ownerSecondName", x) }
    g.ownerPhone?.also { x -> obj.put("ownerPhone", x) }
    g.visitorName?.also { x -> obj.put("visitorName", x) }
    g.accessUserType?.also { x -> obj.put("accessUserType", AppConstants.JsonCodec.encodeNHAccessUserType(x)) }
    g.platform?.also { x -> obj.put("platform", AppConstants.JsonCodec.encodeNHAccessPlatform(x)) }
    g.type?.also { x -> obj.put("type", AppConstants.JsonCodec.encodeNHAccessType(x)) }
    g.content?.also { x -> obj.put("content", x) }
    g.enable?.also { x -> obj.put("enable", AppConstants.JsonCodec.encodeNHBoolEnum(x)) }
    g.status?.also { x -> obj.put("status", AppConstants.JsonCodec.encodeNHAccessStatus(x)) }
    g.failedReason?.also { x -> obj.put("failedReason", x) }
    g.link?.also { x -> obj.put("link", x) }
    g.linkKey?.also { x -> obj.put("linkKey", x) }
    g.assetsId?.also { x -> obj.put("assetsId", x) }
    g.assetsType?.also { x -> obj.put("assetsType", AppConstants.JsonCodec.encodeNHAssetsType(x)) }
    g.assetsFullName?.also { x -> obj.put("assetsFullName", x) }
    g.innerFullName?.also { x -> obj.put("innerFullName", x) }
    g.buildingId?.also { x -> obj.put("buildingId", x) }
    g.communityId?.also { x -> obj.put("communityId", x) }
    g.communityName?.also { x -> obj.put("communityName", x) }
    g.propertyId?.also { x -> obj.put("propertyId", x) }
    g.customerId?.also { x -> obj.put("customerId", x) }
    // Time values are put as whatever numeric type the model holds, with no unit conversion.
    g.effectTime?.also { x -> obj.put("effectTime", x) }
    g.expiredTime?.also { x -> obj.put("expiredTime", x) }
    g.createTime?.also { x -> obj.put("createTime", x) }
    g.updateTime?.also { x -> obj.put("updateTime", x) }
    g.resourceType?.also { x -> obj.put("resourceType", AppConstants.JsonCodec.encodeNHAccessResourceType(x)) }

    // The returned object holds only the keys whose properties were set; a model with every field
    // null encodes as {}.
    return obj
}

/// MARK: - JSONCodecEncodable: NHCheckEmployeesFaceP
fun AppConstants.JsonCodec.encodeNHCheckEmployeesFaceP(g: NHCheckEmployeesFaceP?): JSONObject {
    // This encoder builds the body of checkEmployeesFace, so only the face fields the caller
    // passed appear in the request.
    if (g == null) { throw NullPointerException("NHCheckEmployeesFaceP is null") }
    val obj = JSONObject()

    g.faceImageKey?.also { x -> obj.put("faceImageKey", x) }
    g.faceMd5?.also { x -> obj.put("faceMd5", x) }
    g.faceCropKey?.also { x -> obj.put("faceCropKey", x) }
    g.faceCropMd5?.also { x -> obj.put("faceCropMd5", x) }
    g.faceUpdateTime?.also { x -> obj.put("faceUpdateTime", x) }

    return obj
}

/// MARK: - JSONCodecEncodable: NHEmployeesFaceDetailInfo
fun AppConstants.JsonCodec.encodeNHEmployeesFaceDetailInfo(g: NHEmployeesFaceDetailInfo?): JSONObject {
    // The field layout is the same as the check model. faceUpdateTime is put as the model's own
    // numeric type.
    if (g == null) { throw NullPointerException("NHEmployeesFaceDetailInfo is null") }
    val obj = JSONObject()

    g.faceImageKey?.also { x -> obj.put("faceImageKey", x) }
    g.faceMd5?.also { x -> obj.put("faceMd5", x) }
    g.faceCropKey?.also { x -> obj.put("faceCropKey", x) }
    g.faceCropMd5?.also { x -> obj.put("faceCropMd5", x) }
    g.faceUpdateTime?.also { x -> obj.put("faceUpdateTime", x) }

    return obj
}

/// MARK: - JSONCodecEncodable: NHFaceAssetsEmployees
fun AppConstants.JsonCodec.encodeNHFaceAssetsEmployees(g: NHFaceAssetsEmployees?): JSONObject {
    // All eight keys are optional, and a null property simply omits its key.
    if (g == null) { throw NullPointerException("NHFaceAssetsEmployees is null") }
    val obj = JSONObject()

    g.accessId?.also { x -> obj.put("accessId", x) }
    g.communityName?.also { x -> obj.put("communityName", x) }
    g.communityId?.also { x -> obj.put("communityId", x) }
    g.startTime?.also { x -> obj.put("startTime", x) }
    g.endTime?.also { x -> obj.put("endTime", x) }
    g.faceAuthConfirmed?.also { x -> obj.put("faceAuthConfirmed", x) }
    g.createfailedReason?.also { x -> obj.put("createfailedReason", x) }
    g.deletefailedReason?.also { x -> obj.put("deletefailedReason", x) }

    return obj
}

/// MARK: - JSONCodecEncodable: NHFaceAssetsListEmployees
fun AppConstants.JsonCodec.encodeNHFaceAssetsListEmployees(g: NHFaceAssetsListEmployees?): JSONObject {
    if (g == null) { throw NullPointerException("NHFaceAssetsListEmployees is null") }
    val obj = JSONObject()

    // The array is produced by encodeList, which applies the item encoder to each element. A null
    // list omits the "list" key entirely.
    g.list?.also { x -> obj.put("list", AppConstants.JsonCodec.encodeList(x) { AppConstants.JsonCodec.encodeNHFaceAssetsEmployees(it) }) }

    return obj
}

/// MARK: - JSONCodecEncodable: NHGetEmployeesMonitorDeviceListP
fun AppConstants.JsonCodec.encodeNHGetEmployeesMonitorDeviceListP(g: NHGetEmployeesMonitorDeviceListP?): JSONObject {
    if (g == null) { throw NullPointerException("NHGetEmployeesMonitorDeviceListP is null") }
    val obj = JSONObject()

    // iotId and sipNumber are written only when set.
    g.iotId?.also { x -> obj.put("iotId", x) }
    g.sipNumber?.also { x -> obj.put("sipNumber", x) }

    return obj
}

/// MARK: - JSONCodecEncodable: NHGetEmployeesMonitorDeviceListQ
fun AppConstants.JsonCodec.encodeNHGetEmployeesMonitorDeviceListQ(g: NHGetEmployeesMonitorDeviceListQ?): JSONObject {
    if (g == null) { throw NullPointerException("NHGetEmployeesMonitorDeviceListQ is null") }
    val obj = JSONObject()

    // Devices are encoded one by one through encodeNHAccessDevice. A null array gives a body of
    // {}.
    g.accessDevices?.also { x -> obj.put("accessDevices", AppConstants.JsonCodec.encodeList(x) { AppConstants.JsonCodec.encodeNHAccessDevice(it) }) }

    return obj
}

/// MARK: - JSONCodecEncodable: NHInputEmployeesFaceP
fun AppConstants.JsonCodec.encodeNHInputEmployeesFaceP(g: NHInputEmployeesFaceP?): JSONObject {
    if (g == null) { throw NullPointerException("NHInputEmployeesFaceP is null") }
    val obj = JSONObject()

    // Either field may be sent alone, since each is omitted when null.
    g.faceUrl?.also { x -> obj.put("faceUrl", x) }
    g.faceImageKey?.also { x -> obj.put("faceImageKey", x) }

    return obj
}

/// MARK: - JSONCodecEncodable: NHModifyEmployeesAccessPasswordP
fun AppConstants.JsonCodec.encodeNHModifyEmployeesAccessPasswordP(g: NHModifyEmployeesAccessPasswordP?): JSONObject {
    if (g == null) { throw NullPointerException("NHModifyEmployeesAccessPasswordP is null") }
    val obj = JSONObject()

    // A null password leaves the key out, so the body becomes {}.
    g.password?.also { x -> obj.put("password", x) }

    return obj
}

/// MARK: - JSONCodecEncodable: NHOpenLockByMonitorDeviceP
fun AppConstants.JsonCodec.encodeNHOpenLockByMonitorDeviceP(g: NHOpenLockByMonitorDeviceP?): JSONObject {
    if (g == null) { throw NullPointerException("NHOpenLockByMonitorDeviceP is null") }
    val obj = JSONObject()

    // Only the identifiers the caller supplied are written to the unlock request.
    g.deviceCode?.also { x -> obj.put("deviceCode", x) }
    g.sipGroup?.also { x -> obj.put("sipGroup", x) }
    g.communityGatewayIotId?.also { x -> obj.put("communityGatewayIotId", x) }
    g.deviceSipNumber?.also { x -> obj.put("deviceSipNumber", x) }
    g.deviceIotId?.also { x -> obj.put("deviceIotId", x) }

    return obj
}

/// MARK: - JSONCodecEncodable: NHUpdateEmployeesFaceAccessP
fun AppConstants.JsonCodec.encodeNHUpdateEmployeesFaceAccessP(g: NHUpdateEmployeesFaceAccessP?): JSONObject {
    if (g == null) { throw NullPointerException("NHUpdateEmployeesFaceAccessP is null") }
    val obj = JSONObject()

    // isEnable is written through encodeNHBoolEnum, not as a plain Kotlin Boolean.
    g.isEnable?.also { x -> obj.put("isEnable", AppConstants.JsonCodec.encodeNHBoolEnum(x)) }
    g.communityId?.also { x -> obj.put("communityId", x) }

    return obj
}

/**
 * Every argument defaults to null. Omitted ones are dropped from the JSON body by the encoder
 * rather than sent as null.
 */
fun AppStore.AppStoreSession.checkEmployeesFace(
    faceImageKey: String? = null,
    faceMd5: String? = null,
    faceCropKey: String? = null,
    faceCropMd5: String? = null,
    faceUpdateTime: Int? = null
): ApiObservable<*> {
    // Arguments are passed positionally, so their order must match the NHCheckEmployeesFaceP
    // constructor.
    val p = NHCheckEmployeesFaceP(
        faceImageKey,
        faceMd5,
        faceCropKey,
        faceCropMd5,
        faceUpdateTime
    )
    // The public function only builds the model. Sending is left to the private underscore
    // variant.
    return AppStore._checkEmployeesFace(p)
}

private fun AppStore.AppStoreSession._checkEmployeesFace(p: NHCheckEmployeesFaceP): ApiObservable<*> {
    // POST with the encoded model as a string body. No parser is supplied, so the response is not
    // decoded here.
    return this.store().requestObservable(ApiCatalogue.Saas, HttpMethod.POST, path = "/employees/user/face:check",
        body = AppConstants.JsonCodec.encodeNHCheckEmployeesFaceP(p).toString())
}

/**
 * DELETE with neither a body nor a parser.
 */
fun AppStore.AppStoreSession.deleteEmployeesFace(): ApiObservable<*> {
    return this.store().requestObservable(ApiCatalogue.Saas, HttpMethod.DELETE, path = "/employees/face")
}

fun AppStore.AppStoreSession.getEmployeesAccessDevices(
    communityId: String
): ApiObservable<*> {
    // communityId is placed into the path by String.format as is, with no escaping, so it must
    // already be a valid path segment. For example, "c1" gives
    // "/employees/publics/access/c1/devices".
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.GET, path = "/employees/publics/access/%s/devices".format(communityId),
        parser = { AppConstants.JsonCodec.decodeNHFaceAccessDevicesListView(it) })
}

fun AppStore.AppStoreSession.getEmployeesAccessPassword(): ApiObservable<*> {
    // The response is decoded as NHAccessInfo, the same decoder used by the QR code and
    // password-change calls.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.GET, path = "/employees/publics/access/passwords",
        parser = { AppConstants.JsonCodec.decodeNHAccessInfo(it) })
}

fun AppStore.AppStoreSession.getEmployeesFace(): ApiObservable<*> {
    // The response is parsed with this file's face detail decoder, which reads faceUpdateTime as a
    // Long.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.GET, path = "/employees/faceDetail",
        parser = { AppConstants.JsonCodec.decodeNHEmployeesFaceDetailInfo(it) })
}

fun AppStore.AppStoreSession.getEmployeesFaceAccessInfo(
    communityId: String
): ApiObservable<*> {
    // Like the unfiltered list call below, the result is an NHFaceAssetsListEmployees, here scoped
    // by communityId in the path.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.GET, path = "/employees/publics/access/face/community/%s".format(communityId),
        parser = { AppConstants.JsonCodec.decodeNHFaceAssetsListEmployees(it) })
}

fun AppStore.AppStoreSession.getEmployeesFaceAssetsList(): ApiObservable<*> {
    // The parser drops undecodable list entries, so the result can hold fewer items than the
    // server sent.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.GET, path = "/employees/publics/access/face/community",
        parser = { AppConstants.JsonCodec.decodeNHFaceAssetsListEmployees(it) })
}

/**
 * accessDevices defaults to null, and in that case the encoded body is {}.
 */
fun AppStore.AppStoreSession.getEmployeesMonitorDeviceList(
    accessDevices: Array<NHAccessDevice>? = null
): ApiObservable<*> {
    val q = NHGetEmployeesMonitorDeviceListQ(
        accessDevices
    )
    return AppStore._getEmployeesMonitorDeviceList(q)
}

private fun AppStore.AppStoreSession._getEmployeesMonitorDeviceList(q: NHGetEmployeesMonitorDeviceListQ): ApiObservable<*> {
    // GET carrying a JSON body built from the request model. The response is decoded with the same
    // NHGetEmployeesMonitorDeviceListQ decoder, so request and response share one shape.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.GET, path = "/employees/publics/monitoring/devices",
        body = AppConstants.JsonCodec.encodeNHGetEmployeesMonitorDeviceListQ(q).toString(), parser = { AppConstants.JsonCodec.decodeNHGetEmployeesMonitorDeviceListQ(it) })
}

fun AppStore.AppStoreSession.getEmployeesQRCode(): ApiObservable<*> {
    // No arguments are taken; the owner QR code response is decoded as NHAccessInfo.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.GET, path = "/employees/publics/access/owner/qrcode",
        parser = { AppConstants.JsonCodec.decodeNHAccessInfo(it) })
}

fun AppStore.AppStoreSession.getEmployeesSIPInfo(): ApiObservable<*> {
    // The response is decoded as NHUserAccountExtraInfo rather than a type declared in this file.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.GET, path = "/employees/publics/sip",
        parser = { AppConstants.JsonCodec.decodeNHUserAccountExtraInfo(it) })
}

/**
 * With both arguments left null, the PUT body is {}.
 */
fun AppStore.AppStoreSession.inputEmployeesFace(
    faceUrl: String? = null,
    faceImageKey: String? = null
): ApiObservable<*> {
    val p = NHInputEmployeesFaceP(
        faceUrl,
        faceImageKey
    )
    return AppStore._inputEmployeesFace(p)
}

private fun AppStore.AppStoreSession._inputEmployeesFace(p: NHInputEmployeesFaceP): ApiObservable<*> {
    // PUT to the same "/employees/face" path that deleteEmployeesFace sends DELETE to. The
    // response is not parsed.
    return this.store().requestObservable(ApiCatalogue.Saas, HttpMethod.PUT, path = "/employees/face",
        body = AppConstants.JsonCodec.encodeNHInputEmployeesFaceP(p).toString())
}

fun AppStore.AppStoreSession.modifyEmployeesAccessPassword(
    password: String? = null
): ApiObservable<*> {
    // The password is placed in the model unchanged, with no hashing or validation in this
    // function.
    val p = NHModifyEmployeesAccessPasswordP(
        password
    )
    return AppStore._modifyEmployeesAccessPassword(p)
}

private fun AppStore.AppStoreSession._modifyEmployeesAccessPassword(p: NHModifyEmployeesAccessPasswordP): ApiObservable<*> {
    // The PUT response is decoded as NHAccessInfo, the same type the GET on this path returns.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.PUT, path = "/employees/publics/access/passwords",
        body = AppConstants.JsonCodec.encodeNHModifyEmployeesAccessPasswordP(p).toString(), parser = { AppConstants.JsonCodec.decodeNHAccessInfo(it) })
}

fun AppStore.AppStoreSession.openLockByMonitorDevice(
    deviceCode: String? = null,
    sipGroup: String? = null,
    communityGatewayIotId: String? = null,
    deviceSipNumber: String? = null,
    deviceIotId: String? = null
): ApiObservable<*> {
    // All five identifiers are optional. The server receives only those the caller set.
    val p = NHOpenLockByMonitorDeviceP(
        deviceCode,
        sipGroup,
        communityGatewayIotId,
        deviceSipNumber,
        deviceIotId
    )
    return AppStore._openLockByMonitorDevice(p)
}

private fun AppStore.AppStoreSession._openLockByMonitorDevice(p: NHOpenLockByMonitorDeviceP): ApiObservable<*> {
    // POST with the encoded unlock model and no parser, so the caller gets the raw response.
    return this.store().requestObservable(ApiCatalogue.Saas, HttpMethod.POST, path = "/employees/publics/devices/access/unlock",
        body = AppConstants.JsonCodec.encodeNHOpenLockByMonitorDeviceP(p).toString())
}

fun AppStore.AppStoreSession.refreshEmployeesQRCode(
    qrcodeId: String
): ApiObservable<*> {
    // qrcodeId is formatted in before the ":refresh" suffix. For example, "abc" gives
    // "/employees/publics/access/qrcode/abc:refresh". The PUT has no body.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.PUT, path = "/employees/publics/access/qrcode/%s:refresh".format(qrcodeId),
        parser = { AppConstants.JsonCodec.decodeNHAccessInfo(it) })
}

fun AppStore.AppStoreSession.updateEmployeesFaceAccess(
    isEnable: NHBoolEnum? = null,
    communityId: String? = null
): ApiObservable<*> {
    // A null isEnable or communityId is omitted from the body by the encoder.
    val p = NHUpdateEmployeesFaceAccessP(
        isEnable,
        communityId
    )
    return AppStore._updateEmployeesFaceAccess(p)
}

private fun AppStore.AppStoreSession._updateEmployeesFaceAccess(p: NHUpdateEmployeesFaceAccessP): ApiObservable<*> {
    // The response is decoded as a single NHFaceAssetsEmployees, whereas the GET face calls decode
    // a list wrapper.
    return this.store().requestWithCallback(ApiCatalogue.Saas, HttpMethod.PUT, path = "/employees/publics/access/face/enable",
        body = AppConstants.JsonCodec.encodeNHUpdateEmployeesFaceAccessP(p).toString(), parser = { AppConstants.JsonCodec.decodeNHFaceAssetsEmployees(it) })
}
