/*
 * Builds the smart-home REST calls on SmartHomeWebApi for devices, zones, gateways, sensors and
 * tokens, along with the org.json encoders and decoders for their payloads. Each public call packs
 * its arguments into a request model. A private helper then encodes that model and passes
 * catalogue, method, path and body text to instance.requestObservable, or to requestWithCallback
 * together with a decode function that turns the response text into a model. Object encoders write
 * only non-null fields and throw on a null model, while object decoders return null for null or
 * empty text and for any parse failure, after printing the stack trace. Device status, type and
 * protocol travel as integer codes and zone icon types as their names. Nested objects and array
 * elements are turned back into text and decoded again by their own functions.
 */
package com.telnevio.nhaihomelib.model

import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import app.download.AppConstants.JsonCodec
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observable
import app.webapi.SmartHomeWebApi

/*[start] NHChangeDeviceP [变更设备资料请求参数] [变更设备资料请求参数]*/
fun SmartHomeWebApi.Companion.changeDevice(
        productId: String? = null,
        name: String? = null,
        address: String? = null,
        type: NHDeviceType? = null,
        zoneId: String? = null,
        template: NHTemplateItem? = null,
        protocol: NHProtocol? = null,
        isAttention: Boolean? = null,
        deviceId: String
): Observable<Any> =
        _changeDevice(SmartHomeWebApi, request = NHChangeDeviceP(productId = productId, name = name, address = address, type = type, zoneId = zoneId, template = template, protocol_ = protocol, isAttention = isAttention), deviceId = deviceId)

/**
 * Sends the change as a PUT to /smarthome/devices/{deviceId} on the Saas catalogue through
 * requestObservable, which is given no parser, so no response model is decoded here. String.format
 * places deviceId into the path as given; for example "d1" gives /smarthome/devices/d1. Only
 * fields that were non-null in NHChangeDeviceP reach the body, so a caller can change a single
 * property by passing just that argument.
 */
private fun _changeDevice(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHChangeDeviceP,
        deviceId: String
): Observable<Any> = smartHomeWebApi.instance.requestObservable(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.PUT,
        path = String.format("/smarthome/devices/%s", deviceId),
        body = JsonCodec.encodeNHChangeDeviceP(request = request).toString()
)

/**
 * Builds a partial-update body. NHChangeDeviceP(name = "Lamp") becomes {"name":"Lamp"}, and an
 * all-null request becomes {}. The type and protocol_ fields are written as integer codes through
 * their enum encoders, and template is written as a nested object. A null argument throws
 * NullPointerException instead of producing an empty object.
 */
fun JsonCodec.Companion.encodeNHChangeDeviceP(request: NHChangeDeviceP?): JSONObject {
    request ?: throw NullPointerException("NHChangeDeviceP is null")

    val result = JSONObject()

    request.productId?.let { result.put("productId", it) }
    request.name?.let { result.put("name", it) }
    request.address?.let { result.put("address", it) }
    // encodeNHDeviceType returns Int?. When it returns null, org.json's put with a null value
    // removes the key rather than writing JSON null, so a type without a code is simply absent
    // from the body.
    request.type?.let { result.put("type", JsonCodec.encodeNHDeviceType(it)) }
    request.zoneId?.let { result.put("zoneId", it) }
    request.template?.let { result.put("template", JsonCodec.encodeNHTemplateItem(it)) }
    // The model field is protocol_, but the JSON key is protocol. decodeNHChangeDeviceP maps the
    // key back to protocol_ in the same way.
    request.protocol_?.let { result.put("protocol", JsonCodec.encodeNHProtocol(it)) }
    request.isAttention?.let { result.put("isAttention", it) }

    return result
}

/**
 * Reverses encodeNHChangeDeviceP. Null or empty text returns null before any parsing. Text that is
 * not a JSON object makes the JSONObject constructor throw, and the catch turns that into null.
 * Scalars go through readString and readBoolean. The type, template and protocol values are
 * fetched only when the key exists and is not JSON null, so a missing key leaves that field null
 * instead of failing.
 */
fun JsonCodec.Companion.decodeNHChangeDeviceP(requestJson: String?): NHChangeDeviceP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        // Nested values are handed on as text. The template object is read with getString and
        // parsed again by decodeNHTemplateItem. The numeric type and protocol codes arrive as
        // strings such as "3", which their decoders convert with toInt.
        JSONObject(requestJson).let { json ->
            NHChangeDeviceP(
                    productId = readString(json, "productId"),
                    name = readString(json, "name"),
                    address = readString(json,"address"),
                    type = decodeNHDeviceType(if (json.has("type") && !json.isNull("type")) { json.getString("type") } else null),
                    zoneId = readString(json, "zoneId"),
                    template = decodeNHTemplateItem(if (json.has("template") && !json.isNull("template")) { json.getString("template") } else null),
                    protocol_ = decodeNHProtocol(if (json.has("protocol") && !json.isNull("protocol")) { json.getString("protocol") } else null),
                    isAttention = readBoolean(json, "isAttention")
            )
        }
    } catch (e: Exception) {
        // Any exception while building the model, including one raised by a nested getString,
        // discards the whole object. A partly filled NHChangeDeviceP is never returned.
        e.printStackTrace()

        null
    }
}

/*[end] NHChangeDeviceP [变更设备资料请求参数] [change info param]*/

/*[start] NHCheckBindedDeviceP [检查设备是否已绑定请求参数] [检查设备是否已绑定请求参数]*/
@Suppress("UNUSED_PARAMETER")
fun SmartHomeWebApi.Companion.checkBindedDevice(
        productId: String? = null,
        address: String? = null,
        protocol: Int? = null
): Observable<Any> =
        _checkBindedDevice(SmartHomeWebApi, request = NHCheckBindedDeviceP(productId = productId, address = address, protocol_ = protocol))

/**
 * POSTs the lookup to /smarthome/devices/bind/check on the Saas catalogue. Unlike _changeDevice,
 * this uses requestWithCallback with a parser. The response text is decoded by
 * decodeNHCheckBindedDeviceR into a model holding the success flag, or into null when the text is
 * empty or cannot be parsed.
 */
private fun _checkBindedDevice(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHCheckBindedDeviceP
): Observable<Any> = smartHomeWebApi.instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/smarthome/devices/bind/check",
        body = JsonCodec.encodeNHCheckBindedDeviceP(request = request).toString(),
        parser = { JsonCodec.decodeNHCheckBindedDeviceR(it) }
)

/**
 * In this request protocol_ is a plain Int rather than NHProtocol, and it is written as a JSON
 * number. The codes 0, 1 and 2 are the same numbers that encodeNHProtocol writes for Paas, Ys and
 * ALi in the other requests.
 */
fun JsonCodec.Companion.encodeNHCheckBindedDeviceP(request: NHCheckBindedDeviceP?): JSONObject {
    request ?: throw NullPointerException("NHCheckBindedDeviceP is null")

    val result = JSONObject()

    request.productId?.let { result.put("productId", it) }
    request.address?.let { result.put("address", it) }
    // Calling toInt on an Int returns the same value, so protocol 2 is written as "protocol":2.
    request.protocol_?.let { result.put("protocol", it.toInt()) }

    return result
}

/**
 * Mirrors the encoder. protocol is read with readInt, so it expects the number form that
 * encodeNHCheckBindedDeviceP writes.
 */
fun JsonCodec.Companion.decodeNHCheckBindedDeviceP(requestJson: String?): NHCheckBindedDeviceP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHCheckBindedDeviceP(
                    productId = readString(json, "productId"),
                    address = readString(json, "address"),
                    protocol_ = readInt(json, "protocol")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Serializes the bind-check response. With success null, the result is {}.
 */
fun JsonCodec.Companion.encodeNHCheckBindedDeviceR(response: NHCheckBindedDeviceR?): JSONObject {
    response ?: throw NullPointerException("NHCheckBindedDeviceR is null")

    val result = JSONObject()

    response.success?.let { result.put("success", it) }

    return result
}

/**
 * Serves as the parser for checkBindedDevice. Empty text, null text and text that is not a JSON
 * object all yield null. A valid object without success still yields a model, with success set to
 * whatever readBoolean returns for a missing key.
 */
fun JsonCodec.Companion.decodeNHCheckBindedDeviceR(responseJson: String?): NHCheckBindedDeviceR? {
    if (responseJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(responseJson).let { json ->
            NHCheckBindedDeviceR(
                    success = readBoolean(json, "success")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHCheckBindedDeviceP [检查设备是否已绑定请求参数] [resource binding device param]*/

/*[start] NHControlDevicesP [控制设备请求参数] [控制设备请求参数]*/
@Suppress("UNUSED_PARAMETER")
fun SmartHomeWebApi.Companion.controlDevices(
        devices: Array<NHDeviceControl>? = null
): Observable<Any> =
        _controlDevices(SmartHomeWebApi, request = NHControlDevicesP(devices = devices))

/**
 * Sends device commands as a POST to /smarthome/devices/control, routed through
 * ApiCatalogue.Gateway rather than Saas. It uses requestObservable with no parser, so this code
 * decodes no response model. The body has the form {"devices":[...]}, with one object per
 * NHDeviceControl.
 */
private fun _controlDevices(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHControlDevicesP
): Observable<Any> = smartHomeWebApi.instance.requestObservable(
        catalogue = ApiCatalogue.Gateway,
        method = HttpMethod.POST,
        path = "/smarthome/devices/control",
        body = JsonCodec.encodeNHControlDevicesP(request = request).toString()
)

/**
 * This function value is passed to encodeArray, which turns each NHDeviceControl element into a
 * JSONObject through encodeNHDeviceControl.
 */
private val controlDeviceEncoder = { v: NHDeviceControl -> JsonCodec.encodeNHDeviceControl(v) }

fun JsonCodec.Companion.encodeNHControlDevicesP(request: NHControlDevicesP?): JSONObject {
    request ?: throw NullPointerException("NHControlDevicesP is null")

    val result = JSONObject()

    // A null devices array leaves the key out of the body. An empty array is still passed to
    // encodeArray.
    request.devices?.let { result.put("devices", JsonCodec.encodeArray(it, controlDeviceEncoder)) }

    return result
}

/**
 * The inner try isolates the array: a missing or non-array devices key gives devices = null while
 * the outer object still decodes. Each element is turned back into text and decoded on its own,
 * and mapNotNull drops the elements that fail. For example, [{"address":"a"},5] yields a single
 * NHDeviceControl, because "5" is not a JSON object and decodeNHDeviceControl returns null for it.
 */
fun JsonCodec.Companion.decodeNHControlDevicesP(requestJson: String?): NHControlDevicesP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHControlDevicesP(
                    devices = try { json.getJSONArray("devices").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHDeviceControl(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}



/*[end] NHControlDevicesP [控制设备请求参数] [控制设备请求参数]*/

/*[start] NHCreateDeviceQ [创建设备返回参数] [创建设备返回参数]*/
@Suppress("UNUSED_PARAMETER")
fun SmartHomeWebApi.Companion.createDevice(
        id: String? = null,
        productId: String? = null,
        name: String? = null,
        address: String? = null,
        type: NHDeviceType? = null,
        originalType: Int? = null,
        zoneId: String? = null,
        zoneName: String? = null,
        template: NHTemplateItem? = null,
        physicalName: String? = null,
        validateCode: String? = null,
        protocol: NHProtocol? = null,
        detail: String? = null,
        zoneEnable: NHBoolEnum? = null,
        property: Array<NHDeviceProperty>? = null,
        internalStatus: NHDeviceStatus? = null,
        status: NHDeviceStatus? = null,
        offlineTime: Long? = null,
        isAttention: Boolean? = null
): Observable<Any> =
        _createDevice(SmartHomeWebApi, device = NHDevice(id = id, productId = productId, name = name, address = address, type = type, originalType = originalType, zoneId = zoneId, zoneName = zoneName, template = template, physicalName = physicalName, validateCode = validateCode, protocol_ = protocol, detail = detail, zoneEnable = zoneEnable, property = property, internalStatus = internalStatus, status = status, offlineTime = offlineTime, isAttention = isAttention))

/**
 * POSTs the full NHDevice encoding to /smarthome/devices on the Saas catalogue. The parser decodes
 * the response as NHCreateDeviceQ and then takes its device field. Subscribers therefore receive
 * the NHDevice itself, or null when the response is empty, cannot be parsed or has no device key.
 * createDevice copies every argument into the NHDevice it sends, so id, status and the other
 * fields are written whenever they are set.
 */
private fun _createDevice(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        device: NHDevice
): Observable<Any> = smartHomeWebApi.instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/smarthome/devices",
        body = JsonCodec.encodeNHDevice(request = device).toString(),
        parser = { JsonCodec.decodeNHCreateDeviceQ(it)?.device }
)

/**
 * Used by encodeNHDevice for the property array. propertyEncoder and devicePropertyListEncoder
 * further down apply the same mapping.
 */
private val devicePropertyEncoder = { v: NHDeviceProperty -> JsonCodec.encodeNHDeviceProperty(v) }

/**
 * Builds an NHDeviceProperty from an object that is already parsed, and a null object gives null.
 * The String overload below parses the text and delegates here, so both entry points share these
 * three reads.
 */
private fun JsonCodec.Companion.decodeNHDeviceProperty(json: JSONObject?): NHDeviceProperty? = json?.let { j ->
    NHDeviceProperty (
        address = readString(j, "address"),
        identifier = readString(j, "identifier"),
        value = readString(j, "value")
    )
}

/**
 * Inside let, json is a JSONObject, so overload resolution picks the private JSONObject version.
 * The array decoders call this String overload with each element's text.
 */
fun JsonCodec.Companion.decodeNHDeviceProperty(requestJson: String?): NHDeviceProperty? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json -> decodeNHDeviceProperty(json) }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Writes address, identifier and value only when each is set. The same shape is used for the list
 * sent by getDeviceProperties, for the list in its reply, and for the property array nested in
 * NHDevice.
 */
fun JsonCodec.Companion.encodeNHDeviceProperty(request: NHDeviceProperty?): JSONObject {
    request ?: throw NullPointerException("NHDeviceProperty is null")

    val result = JSONObject()

    request.address?.let { result.put("address", it) }
    request.identifier?.let { result.put("identifier", it) }
    request.value?.let { result.put("value", it) }

    return result
}

/**
 * Wraps a device as {"device":{...}}, which is the envelope decodeNHCreateDeviceQ reads.
 */
fun JsonCodec.Companion.encodeNHCreateDeviceQ(response: NHCreateDeviceQ?): JSONObject {
    response ?: throw NullPointerException("NHCreateDeviceQ is null")

    val result = JSONObject()

    response.device?.let { result.put("device", JsonCodec.encodeNHDevice(it)) }

    return result
}

/**
 * Reads the device object as text and hands it to decodeNHDevice. A missing or JSON-null device
 * yields NHCreateDeviceQ(device = null) rather than a null result.
 */
fun JsonCodec.Companion.decodeNHCreateDeviceQ(requestJson: String?): NHCreateDeviceQ? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHCreateDeviceQ(
                    device = decodeNHDevice(if (json.has("device") && !json.isNull("device")) { json.getString("device") } else null)
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHCreateDeviceQ [创建设备返回参数] [创建设备返回参数]*/

/*[start] deleteDevice [删除设备参数] [删除设备参数]*/
fun SmartHomeWebApi.Companion.deleteDevice(
        deviceId: String
): Observable<Any> = instance.requestObservable(ApiCatalogue.Saas, method = HttpMethod.DELETE, path = String.format("/smarthome/devices/%s", deviceId) )

/*[end] deleteDevice [删除设备参数] [删除设备参数]*/

/*[start] NHDevice [设备] [设备]*/
fun JsonCodec.Companion.encodeNHDevice(request: NHDevice?): JSONObject {
    // Encodes every non-null NHDevice field. NHDevice is both the createDevice body and the object
    // nested in NHCreateDeviceQ. A null argument throws, and encodeNHCreateDeviceQ only calls this
    // with a device that is not null.
    request ?: throw NullPointerException("NHDevice is null")

    val result = JSONObject()

    request.id?.let { result.put("id", it) }
    request.productId?.let { result.put("productId", it) }
    request.name?.let { result.put("name", it) }
    request.address?.let { result.put("address", it) }
    request.type?.let { result.put("type", JsonCodec.encodeNHDeviceType(it)) }
    // originalType is written under the same "type" key as the line above, so when both fields are
    // set the raw originalType replaces the mapped code. For example, type = Light (code 1) with
    // originalType = 78 produces "type":78. decodeNHDevice reads this one key into both fields.
    request.originalType?.let { result.put("type", it) }
    request.zoneId?.let { result.put("zoneId", it) }
    request.zoneName?.let { result.put("zoneName", it) }
    request.template?.let { result.put("template", JsonCodec.encodeNHTemplateItem(it)) }
    request.physicalName?.let { result.put("physicalName", it) }
    request.validateCode?.let { result.put("validateCode", it) }
    // protocol_ is written under the key protocol as 0, 1 or 2 through encodeNHProtocol.
    request.protocol_?.let { result.put("protocol", JsonCodec.encodeNHProtocol(it)) }
    request.detail?.let { result.put("detail", it) }
    request.zoneEnable?.let { result.put("zoneEnable", JsonCodec.encodeNHBoolEnum(it)) }
    // encodeArray is given devicePropertyEncoder, so each element becomes the
    // address/identifier/value object that encodeNHDeviceProperty builds.
    request.property?.let { result.put("property", JsonCodec.encodeArray(it, devicePropertyEncoder)) }
    // internalStatus and status share one integer mapping: UnActivation is 0, Offline is 1 and
    // Online is 2.
    request.internalStatus?.let { result.put("internalStatus", JsonCodec.encodeNHDeviceStatus(it)) }
    request.status?.let { result.put("status", JsonCodec.encodeNHDeviceStatus(it)) }
    // offlineTime is a Long written as a JSON number, and decodeNHDevice reads it back with
    // readLong.
    request.offlineTime?.let { result.put("offlineTime", it) }
    request.isAttention?.let { result.put("isAttention", it) }

    return result
}

/**
 * Rebuilds an NHDevice from response text. The "type" key feeds two fields. type goes through
 * decodeNHDeviceType, which returns null for codes it does not list. originalType comes from
 * readInt on the same key. So a code that is not in the table, such as 31, leaves type null while
 * originalType can still carry the number.
 */
fun JsonCodec.Companion.decodeNHDevice(requestJson: String?): NHDevice? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        // template, protocol, zoneEnable and both status fields are read as text only when present
        // and not JSON null. The property array follows the usual rule: if the array cannot be
        // read, the field is null, and elements that fail to decode are dropped.
        JSONObject(requestJson).let { json ->
            NHDevice(
                    id = readString(json, "id"),
                    productId = readString(json, "productId"),
                    name = readString(json, "name"),
                    address = readString(json,"address"),
                    type = decodeNHDeviceType(if (json.has("type") && !json.isNull("type")) { json.getString("type") } else null),
                    originalType = readInt(json, "type"),
                    zoneId = readString(json,"zoneId"),
                    zoneName = readString(json, "zoneName"),
                    template = decodeNHTemplateItem(if (json.has("template") && !json.isNull("template")) { json.getString("template") } else null),
                    physicalName = readString(json, "physicalName"),
                    validateCode = readString(json, "validateCode"),
                    protocol_ = decodeNHProtocol(if (json.has("protocol") && !json.isNull("protocol")) { json.getString("protocol") } else null),
                    detail = readString(json, "detail"),
                    zoneEnable = decodeNHBoolEnum(if (json.has("zoneEnable") && !json.isNull("zoneEnable")) { json.getString("zoneEnable") } else null),
                    property = try { json.getJSONArray("property").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHDeviceProperty(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null },
                    internalStatus = decodeNHDeviceStatus(if (json.has("internalStatus") && !json.isNull("internalStatus")) { json.getString("internalStatus") } else null),
                    status = decodeNHDeviceStatus(if (json.has("status") && !json.isNull("status")) { json.getString("status") } else null),
                    offlineTime = readLong(json, "offlineTime"),
                    isAttention = readBoolean(json, "isAttention")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHDevice [设备] [设备]*/

/*[start] NHDeviceStatus [设备状态] [设备状态]*/
fun JsonCodec.Companion.encodeNHDeviceStatus(status: NHDeviceStatus?): Int? = when (status) {
    // Maps device status to its integer code. The else branch returns null for a null argument,
    // and when the callers pass that null to put, the key is removed.
    NHDeviceStatus.UnActivation -> 0
    NHDeviceStatus.Offline -> 1
    NHDeviceStatus.Online -> 2
    else -> null
}

/**
 * Takes the code as text because callers fetch it with getString. Only null is checked first, so
 * an empty string reaches toInt, throws NumberFormatException and ends as null after a stack
 * trace. "2" gives Online, while "5" gives null without any exception.
 */
fun JsonCodec.Companion.decodeNHDeviceStatus(value: String?): NHDeviceStatus? {
    if (value == null) {
        return null
    }

    return try {
        // toInt accepts only plain integer text. "1.0" throws, the exception is caught and the
        // result is null.
        when (value.toInt()) {
            0 -> NHDeviceStatus.UnActivation
            1 -> NHDeviceStatus.Offline
            2 -> NHDeviceStatus.Online
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHDeviceStatus [设备状态] [设备状态]*/

/*[start] NHDeviceType [设备类型] [设备类型]*/
fun JsonCodec.Companion.encodeNHDeviceType(type: NHDeviceType?): Int? = when (type) {
    // The table holds two ranges: codes from 1 to 143 for single device kinds, and codes of 10000
    // and above for Gateway and the Aggregation entries. Some values, such as 31, 50 and 55, are
    // never assigned. Each entry listed here has the same code in decodeNHDeviceType, so an
    // encoded type decodes back to the same constant. When adding a type, add it to both tables.
    NHDeviceType.Gateway -> 10000
    NHDeviceType.LightAggregation -> 10001
    NHDeviceType.AirAggregation -> 10003
    NHDeviceType.CurtainAggregation -> 10006
    NHDeviceType.FreshAirAggregation -> 10010
    NHDeviceType.FloorHeatAggregation -> 10011
    NHDeviceType.Light -> 1
    NHDeviceType.TempLight -> 2
    NHDeviceType.Air -> 3
    NHDeviceType.IRPanel -> 4
    NHDeviceType.TempHumiSensor -> 5
    NHDeviceType.Curtain -> 6
    NHDeviceType.TV_IR2 -> 7
    NHDeviceType.AirSensor -> 8
    NHDeviceType.Fan_IR3 -> 9
    NHDeviceType.FreshAir -> 10
    NHDeviceType.FloorHeat -> 11
    NHDeviceType.AirSensorZ514 -> 12
    NHDeviceType.AirSensorZ514_01 -> 13
    NHDeviceType.AirSensorZ514_02 -> 14
    NHDeviceType.AirSensorZ514_03 -> 15
    NHDeviceType.AirSensorZ514_04 -> 16
    NHDeviceType.IRBodySensor -> 17
    NHDeviceType.DoorSensor -> 18
    NHDeviceType.FuelGasSensor -> 19
    NHDeviceType.WaterSensor -> 20
    NHDeviceType.SmokeSensor -> 21
    NHDeviceType.PanelSensor -> 22
    NHDeviceType.NormalDISensor -> 23
    NHDeviceType.AcoustoOpticSensor -> 24
    NHDeviceType.SmartSocket -> 25
    NHDeviceType.SmartDoorLock -> 26
    NHDeviceType.EmergencyButton -> 27
    NHDeviceType.Camera -> 28
    NHDeviceType.FreshAir_Switch_Mode -> 29
    NHDeviceType.Curtain_Switch -> 30
    NHDeviceType.Ac -> 32
    NHDeviceType.Curtain_Double -> 33
    NHDeviceType.Curtain_Double_Switch -> 34
    NHDeviceType.FloorHeat_Switch -> 35
    NHDeviceType.Bacground_Music -> 36
    NHDeviceType.Bacground_Music_4_Areas -> 37
    NHDeviceType.Player -> 38
    NHDeviceType.Projector -> 39
    NHDeviceType.Video_Matrix_4_In_4_Out -> 40
    NHDeviceType.Video_Matrix_8_In_8_Out -> 41
    NHDeviceType.Power_Amplifier -> 42
    NHDeviceType.Elevator -> 43
    NHDeviceType.STB_IR3 -> 44
    NHDeviceType.Box_IR3 -> 45
    NHDeviceType.DVD_IR3 -> 46
    NHDeviceType.SLR_IR3 -> 47
    NHDeviceType.WaterHeater_IR3 -> 48
    NHDeviceType.AirPurifier_IR3 -> 49
    NHDeviceType.ColorTemperatureLamp -> 51
    NHDeviceType.SmartPasswordLock -> 52
    NHDeviceType.CentralControlACModule -> 53
    NHDeviceType.SchneiderScenePanel -> 54
    NHDeviceType.Air_IR2 -> 56
    NHDeviceType.Light_IR2 -> 57
    NHDeviceType.ColoredLamp -> 58
    NHDeviceType.AirSensorNZ_AQS -> 59
    NHDeviceType.AirSensorZ514_B -> 60
    NHDeviceType.AirSensorZ514_02_B -> 61
    NHDeviceType.AirSensorZ514_03_B -> 62
    NHDeviceType.FreshAir_MIX -> 63
    NHDeviceType.DryingRack -> 64
    NHDeviceType.DryingRack_Air_Drying_Disinfection -> 65
    NHDeviceType._3shine_FreshAir -> 66
    NHDeviceType.Light_IR3 -> 67
    NHDeviceType.Air_IR3 -> 68
    NHDeviceType.Power_Amplifier_IR3 -> 69
    NHDeviceType.Projector_IR3 -> 70
    NHDeviceType.TV_IR3 -> 71
    NHDeviceType.Human_Presence_Sensor -> 72
    NHDeviceType.Air_Swing -> 73
    NHDeviceType.Sequencer -> 74
    NHDeviceType.FreshAir_Switch_Only -> 75
    NHDeviceType.IndoorUnit -> 78
    NHDeviceType.SmartAirSwitch -> 79
    NHDeviceType.Human_Presence_Sensor_State -> 87
    NHDeviceType.SmartDoorLock_Unlockable -> 92
    NHDeviceType.CurtainDreamscape -> 93
    NHDeviceType.DryingRack_Invisible -> 95
    NHDeviceType.PowerSwitch -> 97
    NHDeviceType.WaterMeter -> 98
    NHDeviceType.AirConditioner_Speed2_Auto -> 100
    NHDeviceType.AirConditioner_Speed5_Auto -> 101
    NHDeviceType.AirConditioner_Speed7_Auto -> 102
    NHDeviceType.TempHumiBatterySensor -> 106
    NHDeviceType.AirConditioner_Mixed -> 107
    NHDeviceType.Curtain_Switch_Stop -> 108
    NHDeviceType.Human_Presence_Sensor_State_People -> 109
    NHDeviceType.AirSensorZ514_C_01 -> 110
    NHDeviceType.Heater -> 111
    NHDeviceType.Air_Daikin_Speed2 -> 114
    NHDeviceType.Air_Daikin_Speed3 -> 115
    NHDeviceType.Air_Daikin_Standard -> 116
    NHDeviceType.Air_Daikin_Temp_Hum -> 117
    NHDeviceType.FreshAir_Humidification_Dehumidification -> 118
    NHDeviceType.FreshAir_Speed_Mode -> 131
    NHDeviceType.Smart_Glass -> 132
    NHDeviceType.Exhaust_Fan -> 133
    NHDeviceType.AirConditioner_Speed3_Auto -> 134
    NHDeviceType.Roller_Blinds_Up_Down -> 135
    NHDeviceType._3H_Smart_Panel -> 138
    NHDeviceType._3H_Central_Hub -> 139
    NHDeviceType.Air_Without_Automatic_Mode -> 142
    NHDeviceType.Temperature_Sensor -> 143
    else -> null
}

/**
 * Reverses the table above, keyed by integer. Unlisted codes such as 31 or 10002 return null
 * without an exception. Non-numeric text such as "abc" throws inside toInt, is caught, and also
 * returns null.
 */
fun JsonCodec.Companion.decodeNHDeviceType(value: String?): NHDeviceType? {
    if (value == null) {
        return null
    }

    return try {
        when (value.toInt()) {
            1 -> NHDeviceType.Light
            2 -> NHDeviceType.TempLight
            3 -> NHDeviceType.Air
            4 -> NHDeviceType.IRPanel
            5 -> NHDeviceType.TempHumiSensor
            6 -> NHDeviceType.Curtain
            7 -> NHDeviceType.TV_IR2
            8 -> NHDeviceType.AirSensor
            9 -> NHDeviceType.Fan_IR3
            10 -> NHDeviceType.FreshAir
            11 -> NHDeviceType.FloorHeat
            12 -> NHDeviceType.AirSensorZ514
            13 -> NHDeviceType.AirSensorZ514_01
            14 -> NHDeviceType.AirSensorZ514_02
            15 -> NHDeviceType.AirSensorZ514_03
            16 -> NHDeviceType.AirSensorZ514_04
            17 -> NHDeviceType.IRBodySensor
            18 -> NHDeviceType.DoorSensor
            19 -> NHDeviceType.FuelGasSensor
            20 -> NHDeviceType.WaterSensor
            21 -> NHDeviceType.SmokeSensor
            22 -> NHDeviceType.PanelSensor
            23 -> NHDeviceType.NormalDISensor
            24 -> NHDeviceType.AcoustoOpticSensor
            25 -> NHDeviceType.SmartSocket
            26 -> NHDeviceType.SmartDoorLock
            27 -> NHDeviceType.EmergencyButton
            28 -> NHDeviceType.Camera
            29 -> NHDeviceType.FreshAir_Switch_Mode
            30 -> NHDeviceType.Curtain_Switch
            32 -> NHDeviceType.Ac
            33 -> NHDeviceType.Curtain_Double
            34 -> NHDeviceType.Curtain_Double_Switch
            35 -> NHDeviceType.FloorHeat_Switch
            36 -> NHDeviceType.Bacground_Music
            37 -> NHDeviceType.Bacground_Music_4_Areas
            38 -> NHDeviceType.Player
            39 -> NHDeviceType.Projector
            40 -> NHDeviceType.Video_Matrix_4_In_4_Out
            41 -> NHDeviceType.Video_Matrix_8_In_8_Out
            42 -> NHDeviceType.Power_Amplifier
            43 -> NHDeviceType.Elevator
            44 -> NHDeviceType.STB_IR3
            45 -> NHDeviceType.Box_IR3
            46 -> NHDeviceType.DVD_IR3
            47 -> NHDeviceType.SLR_IR3
            48 -> NHDeviceType.WaterHeater_IR3
            49 -> NHDeviceType.AirPurifier_IR3
            51 -> NHDeviceType.ColorTemperatureLamp
            52 -> NHDeviceType.SmartPasswordLock
            53 -> NHDeviceType.CentralControlACModule
            54 -> NHDeviceType.SchneiderScenePanel
            56 -> NHDeviceType.Air_IR2
            57 -> NHDeviceType.Light_IR2
            58 -> NHDeviceType.ColoredLamp
            59 -> NHDeviceType.AirSensorNZ_AQS
            60 -> NHDeviceType.AirSensorZ514_B
            61 -> NHDeviceType.AirSensorZ514_02_B
            62 -> NHDeviceType.AirSensorZ514_03_B
            63 -> NHDeviceType.FreshAir_MIX
            64 -> NHDeviceType.DryingRack
            65 -> NHDeviceType.DryingRack_Air_Drying_Disinfection
            66 -> NHDeviceType._3shine_FreshAir
            67 -> NHDeviceType.Light_IR3
            68 -> NHDeviceType.Air_IR3
            69 -> NHDeviceType.Power_Amplifier_IR3
            70 -> NHDeviceType.Projector_IR3
            71 -> NHDeviceType.TV_IR3
            72 -> NHDeviceType.Human_Presence_Sensor
            73 -> NHDeviceType.Air_Swing
            74 -> NHDeviceType.Sequencer
            75 -> NHDeviceType.FreshAir_Switch_Only
            78 -> NHDeviceType.IndoorUnit
            79 -> NHDeviceType.SmartAirSwitch
            87 -> NHDeviceType.Human_Presence_Sensor_State
            92 -> NHDeviceType.SmartDoorLock_Unlockable
            93 -> NHDeviceType.CurtainDreamscape
            95 -> NHDeviceType.DryingRack_Invisible
            97 -> NHDeviceType.PowerSwitch
            98 -> NHDeviceType.WaterMeter
            100 -> NHDeviceType.AirConditioner_Speed2_Auto
            101 -> NHDeviceType.AirConditioner_Speed5_Auto
            102 -> NHDeviceType.AirConditioner_Speed7_Auto
            106 -> NHDeviceType.TempHumiBatterySensor
            107 -> NHDeviceType.AirConditioner_Mixed
            108 -> NHDeviceType.Curtain_Switch_Stop
            109 -> NHDeviceType.Human_Presence_Sensor_State_People
            110 -> NHDeviceType.AirSensorZ514_C_01
            111 -> NHDeviceType.Heater
            114 -> NHDeviceType.Air_Daikin_Speed2
            115 -> NHDeviceType.Air_Daikin_Speed3
            116 -> NHDeviceType.Air_Daikin_Standard
            117 -> NHDeviceType.Air_Daikin_Temp_Hum
            118 -> NHDeviceType.FreshAir_Humidification_Dehumidification
            131 -> NHDeviceType.FreshAir_Speed_Mode
            132 -> NHDeviceType.Smart_Glass
            133 -> NHDeviceType.Exhaust_Fan
            134 -> NHDeviceType.AirConditioner_Speed3_Auto
            135 -> NHDeviceType.Roller_Blinds_Up_Down
            138 -> NHDeviceType._3H_Smart_Panel
            139 -> NHDeviceType._3H_Central_Hub
            142 -> NHDeviceType.Air_Without_Automatic_Mode
            143 -> NHDeviceType.Temperature_Sensor
            10000 -> NHDeviceType.Gateway
            10001 -> NHDeviceType.LightAggregation
            10003 -> NHDeviceType.AirAggregation
            10006 -> NHDeviceType.CurtainAggregation
            10010 -> NHDeviceType.FreshAirAggregation
            10011 -> NHDeviceType.FloorHeatAggregation
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHDeviceType [设备类型] [设备类型]*/

/*[start] NHProtocol [设备协议] [设备协议]*/
fun JsonCodec.Companion.encodeNHProtocol(protocol: NHProtocol?): Int? = when (protocol) {
    // Protocol codes are Paas 0, Ys 1 and ALi 2. The else branch returns null for a null argument.
    NHProtocol.Paas -> 0
    NHProtocol.Ys -> 1
    NHProtocol.ALi -> 2
    else -> null
}

/**
 * "1" gives Ys and "3" gives null. Text that is not an integer throws in toInt, is caught and also
 * returns null.
 */
fun JsonCodec.Companion.decodeNHProtocol(value: String?): NHProtocol? {
    if (value == null) {
        return null
    }

    return try {
        when (value.toInt()) {
            0 -> NHProtocol.Paas
            1 -> NHProtocol.Ys
            2 -> NHProtocol.ALi
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHProtocol [设备协议] [设备协议]*/

/*[start] NHDeviceControl [控制设备] [控制设备]*/
fun JsonCodec.Companion.encodeNHDeviceControl(request: NHDeviceControl?): JSONObject {
    // Encodes one command entry. address, identifier and value are each omitted when null, so a
    // control with only address set serializes as an object containing just that key.
    request ?: throw NullPointerException("NHDeviceControl is null")

    val result = JSONObject()

    request.address?.let { result.put("address", it) }
    request.identifier?.let { result.put("identifier", it) }
    request.value?.let { result.put("value", it) }

    return result
}

/**
 * Decodes one command entry and is called once per element by decodeNHControlDevicesP. Text that
 * is not a JSON object returns null, and that element is then dropped from the array.
 */
fun JsonCodec.Companion.decodeNHDeviceControl(requestJson: String?): NHDeviceControl? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHDeviceControl(
                    address = readString(json, "address"),
                    identifier = readString(json, "identifier"),
                    value = readString(json,"value")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHDeviceControl [控制设备] [控制设备]*/

/*[start] NHDeviceAttentionItem [设置设备排序请求参数] [设置设备排序请求参数]*/
fun JsonCodec.Companion.encodeNHDeviceAttentionItem(request: NHDeviceAttentionItem?): JSONObject {
    // Pairs a device id with an order number. order is an Int written as a JSON number and read
    // back with readInt.
    request ?: throw NullPointerException("NHDeviceAttentionItem is null")

    val result = JSONObject()

    request.id?.let { result.put("id", it) }
    request.order?.let { result.put("order", it) }

    return result
}

fun JsonCodec.Companion.decodeNHDeviceAttentionItem(requestJson: String?): NHDeviceAttentionItem? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHDeviceAttentionItem(
                    id = readString(json, "id"),
                    order = readInt(json,"order")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHDeviceAttentionItem [设置设备排序请求参数] [设置设备排序请求参数]*/

/*[start] NHDeviceStatusPkg [设备状态包] [设备状态包]*/
fun JsonCodec.Companion.encodeNHDeviceStatusPkg(request: NHDeviceStatusPkg?): JSONObject {
    // Encodes one status report: address, the status mapped through encodeNHDeviceStatus, and time
    // as a Long. The replies to getDeviceStatus and getStandaloneDeviceStatus are both decoded
    // into arrays of this type.
    request ?: throw NullPointerException("NHDeviceStatusPkg is null")

    val result = JSONObject()

    request.address?.let { result.put("address", it) }
    request.status?.let { result.put("status", JsonCodec.encodeNHDeviceStatus(it)) }
    request.time?.let { result.put("time", it) }

    return result
}

/**
 * status is read as text and mapped by decodeNHDeviceStatus, so "status":1 gives Offline. An
 * unknown code gives status null while address and time are still filled.
 */
fun JsonCodec.Companion.decodeNHDeviceStatusPkg(requestJson: String?): NHDeviceStatusPkg? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHDeviceStatusPkg(
                    address = readString(json, "address"),
                    status = decodeNHDeviceStatus(if (json.has("status") && !json.isNull("status")) { json.getString("status") } else null),
                    time = readLong(json,"time")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHDeviceStatusPkg [设备状态包] [设备状态包]*/

/*[start] NHKeyItem [按键项] [按键项]*/
fun JsonCodec.Companion.encodeNHKeyItem(request: NHKeyItem?): JSONObject {
    // isLearned is an Int, not a Boolean, in both directions: it is written as given and read back
    // with readInt.
    request ?: throw NullPointerException("NHKeyItem is null")

    val result = JSONObject()

    request.keyId?.let { result.put("keyId", it) }
    request.isLearned?.let { result.put("isLearned", it) }
    request.keyName?.let { result.put("keyName", it) }

    return result
}

/**
 * Decodes one key item, called per element of a template's keys array. An element that fails to
 * decode returns null and is dropped there.
 */
fun JsonCodec.Companion.decodeNHKeyItem(requestJson: String?): NHKeyItem? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHKeyItem(
                    keyId = readString(json, "keyId"),
                    isLearned = readInt(json,"isLearned"),
                    keyName = readString(json, "keyName")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHKeyItem [按键项] [按键项]*/

/*[start] NHTemplateItem [模版项] [模版项]*/
private val keyItemEncoder = { v: NHKeyItem -> JsonCodec.encodeNHKeyItem(v) }

/**
 * A template nests an array of key items built with keyItemEncoder. encodeNHChangeDeviceP and
 * encodeNHDevice place this object under "template".
 */
fun JsonCodec.Companion.encodeNHTemplateItem(request: NHTemplateItem?): JSONObject {
    request ?: throw NullPointerException("NHTemplateItem is null")

    val result = JSONObject()

    request.templateId?.let { result.put("templateId", it) }
    request.groupId?.let { result.put("groupId", it) }
    request.keys?.let { result.put("keys", JsonCodec.encodeArray(it, keyItemEncoder)) }

    return result
}

/**
 * keys follows the array rule used throughout: a missing or non-array keys gives null, and
 * elements that fail to decode are dropped. decodeNHChangeDeviceP and decodeNHDevice call this
 * with the template object's text.
 */
fun JsonCodec.Companion.decodeNHTemplateItem(requestJson: String?): NHTemplateItem? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHTemplateItem(
                    templateId = readString(json, "templateId"),
                    groupId = readString(json, "groupId"),
                    keys = try { json.getJSONArray("keys").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHKeyItem(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHTemplateItem [模版项] [模版项]*/

/*[start] NHGetDeviceListP [获取设备列表请求参数] [获取设备列表请求参数]*/
@Suppress("UNUSED_PARAMETER")
fun SmartHomeWebApi.Companion.getDeviceList(
        zoneId: String? = null,
        sn: String? = null,
        isAttention: NHBoolEnum? = null,
        isOrder: NHBoolEnum? = null,
        zoneIdAbsent: NHBoolEnum? = null,
        isQueryStatus: NHBoolEnum? = null,
        page: Int? = null,
        size: Int? = null
): Observable<Any> =
        _getDeviceList(SmartHomeWebApi, request = NHGetDeviceListP(zoneId = zoneId, sn = sn, isAttention = isAttention, isOrder = isOrder, zoneIdAbsent = zoneIdAbsent, isQueryStatus = isQueryStatus, page = page, size = size))

/**
 * Calls requestWithCallback with GET on /smarthome/devices in the Saas catalogue. It passes the
 * filter model's JSON text as body, plus isList = true, which the single-object calls in this file
 * do not pass. Responses go through decodeNHGetDeviceListQ. page and size are plain numbers, so
 * page = 1 and size = 20 contribute "page":1 and "size":20.
 */
private fun _getDeviceList(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHGetDeviceListP
): Observable<Any> = smartHomeWebApi.instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.GET,
        path = "/smarthome/devices",
        body = JsonCodec.encodeNHGetDeviceListP(request = request).toString(),
        parser = { JsonCodec.decodeNHGetDeviceListQ(it) },
        isList = true
)

fun JsonCodec.Companion.encodeNHGetDeviceListP(request: NHGetDeviceListP?): JSONObject {
    request ?: throw NullPointerException("NHGetDeviceListP is null")

    val result = JSONObject()

    request.zoneId?.let { result.put("zoneId", it) }
    request.sn?.let { result.put("sn", it) }
    // The four flag filters are converted with encodeNHBoolEnum. As with the other put calls, a
    // null result from it removes the key.
    request.isAttention?.let { result.put("isAttention", JsonCodec.encodeNHBoolEnum(it)) }
    request.isOrder?.let { result.put("isOrder", JsonCodec.encodeNHBoolEnum(it)) }
    request.zoneIdAbsent?.let { result.put("zoneIdAbsent", JsonCodec.encodeNHBoolEnum(it)) }
    request.isQueryStatus?.let { result.put("isQueryStatus", JsonCodec.encodeNHBoolEnum(it)) }
    request.page?.let { result.put("page", it) }
    request.size?.let { result.put("size", it) }

    return result
}

/**
 * The flag fields are fetched as text only when present and not JSON null, then mapped by
 * decodeNHBoolEnum. page and size go through readInt.
 */
fun JsonCodec.Companion.decodeNHGetDeviceListP(requestJson: String?): NHGetDeviceListP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetDeviceListP(
                    zoneId = readString(json, "zoneId"),
                    sn = readString(json, "sn"),
                    isAttention = decodeNHBoolEnum(if (json.has("isAttention") && !json.isNull("isAttention")) { json.getString("isAttention") } else null),
                    isOrder = decodeNHBoolEnum(if (json.has("isOrder") && !json.isNull("isOrder")) { json.getString("isOrder") } else null),
                    zoneIdAbsent = decodeNHBoolEnum(if (json.has("zoneIdAbsent") && !json.isNull("zoneIdAbsent")) { json.getString("zoneIdAbsent") } else null),
                    isQueryStatus = decodeNHBoolEnum(if (json.has("isQueryStatus") && !json.isNull("isQueryStatus")) { json.getString("isQueryStatus") } else null),
                    page = readInt(json, "page"),
                    size = readInt(json, "size")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}
/*[end] NHGetDeviceListP [获取设备列表请求参数] [获取设备列表请求参数]*/

/*[start] decodeNHDeviceZone [分区信息] [分区信息]*/
private fun JsonCodec.Companion.decodeNHDeviceZone(json: JSONObject?): NHDeviceZone? = json?.let { j ->
    NHDeviceZone(
            id = readString(j, "id"),
            name = readString(j, "name"),
            iconKey = readString(j, "iconKey"),
            backgroundKey = readString(j, "backgroundKey"),
            floor = readString(j, "floor")
    )
}

/**
 * Parses the text and delegates to the private JSONObject overload above. Null text, empty text
 * and text that is not a JSON object return null.
 */
fun JsonCodec.Companion.decodeNHDeviceZone(requestJson: String?): NHDeviceZone? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json -> decodeNHDeviceZone(json) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Writes id, name, iconKey, backgroundKey and floor, all as strings, each only when set. floor is
 * a String here, not a number.
 */
fun JsonCodec.Companion.encodeNHDeviceZone(request: NHDeviceZone?): JSONObject {
    request ?: throw NullPointerException("NHDeviceZone is null")

    val result = JSONObject()

    request.id?.let { result.put("id", it) }
    request.name?.let { result.put("name", it) }
    request.iconKey?.let { result.put("iconKey", it) }
    request.backgroundKey?.let { result.put("backgroundKey", it) }
    request.floor?.let { result.put("floor", it) }

    return result
}

/*[end] decodeNHDeviceZone [分区信息] [分区信息]*/

/*[start] NHGetZoneListP [获取分区列表请求参数] [获取分区列表请求参数]*/
fun SmartHomeWebApi.Companion.getZoneList(
        isOrder: NHBoolEnum? = null,
        page: Int? = null,
        size: Int? = null
): Observable<Any> =
        _getZoneList(SmartHomeWebApi, request = NHGetZoneListP(isOrder = isOrder, page = page, size = size))

/**
 * Follows the same pattern as _getDeviceList, on /smarthome/zones: GET, the Saas catalogue, isList
 * = true, and responses decoded by decodeNHGetZoneListQ. Only ordering and paging can be set.
 */
private fun _getZoneList(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHGetZoneListP
): Observable<Any> = smartHomeWebApi.instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.GET,
        path = "/smarthome/zones",
        body = JsonCodec.encodeNHGetZoneListP(request = request).toString(),
        parser = { JsonCodec.decodeNHGetZoneListQ(it) },
        isList = true
)

/**
 * isOrder goes through encodeNHBoolEnum, while page and size are written as numbers. A request
 * with nothing set encodes as {}.
 */
fun JsonCodec.Companion.encodeNHGetZoneListP(request: NHGetZoneListP?): JSONObject {
    request ?: throw NullPointerException("NHGetZoneListP is null")

    val result = JSONObject()

    request.isOrder?.let { result.put("isOrder", JsonCodec.encodeNHBoolEnum(it)) }
    request.page?.let { result.put("page", it) }
    request.size?.let { result.put("size", it) }

    return result
}

/**
 * Mirror of encodeNHGetZoneListP. isOrder is mapped back with decodeNHBoolEnum, and page and size
 * are read with readInt.
 */
fun JsonCodec.Companion.decodeNHGetZoneListP(requestJson: String?): NHGetZoneListP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetZoneListP(
                    isOrder = decodeNHBoolEnum(if (json.has("isOrder") && !json.isNull("isOrder")) { json.getString("isOrder") } else null),
                    page = readInt(json, "page"),
                    size = readInt(json, "size")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHGetZoneListP [获取分区列表请求参数] [获取分区列表请求参数]*/

/*[start] NHIconConfigs [分区图标配置] [分区图标配置]*/
fun SmartHomeWebApi.Companion.getZoneConfigs(): Observable<Any> = instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.GET,
        path = "/smarthome/zones/configs",
        parser = { JsonCodec.decodeNHIconConfigs(it) }
)

/**
 * Unlike the device enums, zone icon types travel as their constant names, so KITCHEN becomes
 * "KITCHEN". A null argument maps to null.
 */
fun JsonCodec.Companion.encodeNHZoneIconType(type: NHZoneIconType?): String? = when (type) {
    NHZoneIconType.LIVING -> "LIVING"
    NHZoneIconType.BEDROOM -> "BEDROOM"
    NHZoneIconType.DINING -> "DINING"
    NHZoneIconType.BATHROOM -> "BATHROOM"
    NHZoneIconType.BALCONY -> "BALCONY"
    NHZoneIconType.KITCHEN -> "KITCHEN"
    NHZoneIconType.WHOLE -> "WHOLE"
    NHZoneIconType.UNALLOCATED -> "UNALLOCATED"
    NHZoneIconType.DEFAULT -> "DEFAULT"
    else -> null
}

/**
 * Matches the exact uppercase names, so "living" or " LIVING" give null. The branches are in a
 * different order from the encoder but cover the same nine names.
 */
fun JsonCodec.Companion.decodeNHZoneIconType(value: String?): NHZoneIconType? {
    if (value == null) {
        return null
    }

    return try {
        when (value) {
            "LIVING" -> NHZoneIconType.LIVING
            "DEFAULT" -> NHZoneIconType.DEFAULT
            "UNALLOCATED" -> NHZoneIconType.UNALLOCATED
            "BATHROOM" -> NHZoneIconType.BATHROOM
            "KITCHEN" -> NHZoneIconType.KITCHEN
            "WHOLE" -> NHZoneIconType.WHOLE
            "BALCONY" -> NHZoneIconType.BALCONY
            "BEDROOM" -> NHZoneIconType.BEDROOM
            "DINING" -> NHZoneIconType.DINING
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * value is the zone icon type written as its name, and name, iconKey and backgroundKey are plain
 * strings.
 */
fun JsonCodec.Companion.encodeNHIconConfig(request: NHIconConfig?): JSONObject {
    request ?: throw NullPointerException("NHIconConfig is null")

    val result = JSONObject()

    request.name?.let { result.put("name", it) }
    request.value?.let { result.put("value", JsonCodec.encodeNHZoneIconType(it)) }
    request.iconKey?.let { result.put("iconKey", it) }
    request.backgroundKey?.let { result.put("backgroundKey", it) }

    return result
}

/**
 * value is fetched as text only when present and not null, and then matched by
 * decodeNHZoneIconType. An unknown name gives value null while the other fields are kept.
 */
fun JsonCodec.Companion.decodeNHIconConfig(requestJson: String?): NHIconConfig? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHIconConfig(
                    name = readString(json, "name"),
                    value = decodeNHZoneIconType(if (json.has("value") && !json.isNull("value")) { json.getString("value") } else null),
                    iconKey = readString(json, "iconKey"),
                    backgroundKey = readString(json, "backgroundKey")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Function value passed to encodeArray so that each NHIconConfig is encoded by encodeNHIconConfig.
 */
private val iconConfigEncoder = { v: NHIconConfig -> JsonCodec.encodeNHIconConfig(v) }

/**
 * Wraps the configs as {"iconConfigs":[...]}, the shape that decodeNHIconConfigs reads.
 */
fun JsonCodec.Companion.encodeNHIconConfigs(request: NHIconConfigs?): JSONObject {
    request ?: throw NullPointerException("NHIconConfigs is null")

    val result = JSONObject()

    request.iconConfigs?.let { result.put("iconConfigs", JsonCodec.encodeArray(it, iconConfigEncoder)) }

    return result
}

/**
 * Serves as the parser for getZoneConfigs, which GETs /smarthome/zones/configs with no body. The
 * iconConfigs array follows the same rule of dropping elements that fail to decode, and a missing
 * array gives iconConfigs null.
 */
fun JsonCodec.Companion.decodeNHIconConfigs(requestJson: String?): NHIconConfigs? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHIconConfigs(
                    iconConfigs = try { json.getJSONArray("iconConfigs").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHIconConfig(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHIconConfigs [分区图标配置] [分区图标配置]*/

/*[start] NHGetDevicePropertiesP [获取设备属性请求参数] [获取设备属性请求参数]*/
fun SmartHomeWebApi.Companion.getDeviceProperties(
        properties: Array<NHDeviceProperty>? = null
): Observable<Any> =
        _getDeviceProperties(SmartHomeWebApi, request = NHGetDevicePropertiesP(properties = properties))

/**
 * Asks for realtime property values by POSTing the requested properties to
 * /smarthome/devices/properties/realtime through ApiCatalogue.Gateway. Each NHDeviceProperty in
 * the request has the same address/identifier/value shape as the reply.
 * decodeNHGetDevicePropertiesQ reads the reply's deviceProperty array.
 */
private fun _getDeviceProperties(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHGetDevicePropertiesP
): Observable<Any> = smartHomeWebApi.instance.requestWithCallback(
        catalogue = ApiCatalogue.Gateway,
        method = HttpMethod.POST,
        path = "/smarthome/devices/properties/realtime",
        body = JsonCodec.encodeNHGetDevicePropertiesP(request = request).toString(),
        parser = { JsonCodec.decodeNHGetDevicePropertiesQ(it) }
)

/**
 * Decodes the properties array element by element with decodeNHDeviceProperty. A missing array
 * gives properties null rather than an empty array.
 */
fun JsonCodec.Companion.decodeNHGetDevicePropertiesP(requestJson: String?): NHGetDevicePropertiesP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetDevicePropertiesP(
                    properties = try { json.getJSONArray("properties").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHDeviceProperty(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Same mapping as devicePropertyEncoder, used for the request's properties array.
 */
private val propertyEncoder = { v: NHDeviceProperty -> JsonCodec.encodeNHDeviceProperty(v) }

/**
 * Produces {"properties":[...]}, or {} when properties is null.
 */
fun JsonCodec.Companion.encodeNHGetDevicePropertiesP(request: NHGetDevicePropertiesP?): JSONObject {
    request ?: throw NullPointerException("NHGetDevicePropertiesP is null")

    val result = JSONObject()

    request.properties?.let { result.put("properties", JsonCodec.encodeArray(it, propertyEncoder)) }

    return result
}
/*[end] NHGetDevicePropertiesP [获取设备属性请求参数] [获取设备属性请求参数]*/

/*[start] NHGetDevicePropertiesQ [获取设备属性返回参数] [获取设备属性返回参数]*/
private fun JsonCodec.Companion.decodeNHGetDevicePropertiesQ(json: JSONObject?): NHGetDevicePropertiesQ? = json?.let { j ->
    NHGetDevicePropertiesQ(
            deviceProperty = try { j.getJSONArray("deviceProperty").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHDeviceProperty(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null }
    )
}

/**
 * Parses the text and delegates to the JSONObject overload. The array read there has its own try,
 * so a bad deviceProperty value makes only that field null, not the whole result.
 */
fun JsonCodec.Companion.decodeNHGetDevicePropertiesQ(requestJson: String?): NHGetDevicePropertiesQ? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json -> decodeNHGetDevicePropertiesQ(json) }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Same mapping again, used when re-encoding a properties reply.
 */
private val devicePropertyListEncoder = { v: NHDeviceProperty -> JsonCodec.encodeNHDeviceProperty(v) }

/**
 * Writes the reply back in the shape decodeNHGetDevicePropertiesQ reads: {"deviceProperty":[...]}.
 */
fun JsonCodec.Companion.encodeNHGetDevicePropertiesQ(request: NHGetDevicePropertiesQ?): JSONObject {
    request ?: throw NullPointerException("NHGetDevicePropertiesQ is null")

    val result = JSONObject()

    request.deviceProperty?.let { result.put("deviceProperty", JsonCodec.encodeArray(it, devicePropertyListEncoder)) }

    return result
}

/*[end] NHGetDevicePropertiesQ [获取设备属性返回参数] [获取设备属性返回参数]*/

/*[start] NHGetDeviceStatusP [获取设备云控（状态）请求参数] [获取设备云控（状态）请求参数]*/
fun SmartHomeWebApi.Companion.getDeviceStatus(
        address: Array<String>? = null
): Observable<Any> =
        _getDeviceStatus(SmartHomeWebApi, request = NHGetDeviceStatusP(address = address))

/**
 * POSTs a list of device addresses to /smarthome/devices/status/realtime through
 * ApiCatalogue.Gateway. getStandaloneDeviceStatus below posts the same body shape to the same
 * path, but through ApiCatalogue.Saas and with its own model types. Replies are decoded as an
 * array of NHDeviceStatusPkg under deviceStatus.
 */
private fun _getDeviceStatus(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHGetDeviceStatusP
): Observable<Any> = smartHomeWebApi.instance.requestWithCallback(
        catalogue = ApiCatalogue.Gateway,
        method = HttpMethod.POST,
        path = "/smarthome/devices/status/realtime",
        body = JsonCodec.encodeNHGetDeviceStatusP(request = request).toString(),
        parser = { JsonCodec.decodeNHGetDeviceStatusQ(it) }
)

/**
 * Identity mapping: the addresses are already strings, so encodeArray receives each one unchanged.
 */
private val addressEncoder = { v: String -> v }

fun JsonCodec.Companion.encodeNHGetDeviceStatusP(request: NHGetDeviceStatusP?): JSONObject {
    request ?: throw NullPointerException("NHGetDeviceStatusP is null")

    val result = JSONObject()

    request.address?.let { result.put("address", JsonCodec.encodeArray(it, addressEncoder)) }

    return result
}

/**
 * Elements are converted with toString, so non-string entries are kept as text: 12 becomes "12"
 * and a JSON null becomes the text "null". The second toString on a String returns the same
 * string. mapNotNull drops nothing here, because toString does not return null.
 */
fun JsonCodec.Companion.decodeNHGetDeviceStatusP(requestJson: String?): NHGetDeviceStatusP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetDeviceStatusP(
                    address = try { json.getJSONArray("address").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { jsonArray.get(it).toString().toString() }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Serves as the parser for getDeviceStatus. An entry whose text is not an object is dropped. An
 * entry with an unknown status code is kept, with status null.
 */
fun JsonCodec.Companion.decodeNHGetDeviceStatusQ(requestJson: String?): NHGetDeviceStatusQ? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetDeviceStatusQ(
                    deviceStatus = try { json.getJSONArray("deviceStatus").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHDeviceStatusPkg(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Function value used to re-encode each NHDeviceStatusPkg through encodeNHDeviceStatusPkg.
 */
private val deviceStatusPkgEncoder = { v: NHDeviceStatusPkg -> JsonCodec.encodeNHDeviceStatusPkg(v) }

/**
 * Produces {"deviceStatus":[...]}, the shape that decodeNHGetDeviceStatusQ reads.
 */
fun JsonCodec.Companion.encodeNHGetDeviceStatusQ(request: NHGetDeviceStatusQ?): JSONObject {
    request ?: throw NullPointerException("NHGetDeviceStatusQ is null")

    val result = JSONObject()

    request.deviceStatus?.let { result.put("deviceStatus", JsonCodec.encodeArray(it, deviceStatusPkgEncoder)) }

    return result
}

/*[end] NHGetDeviceStatusP [获取设备云控（状态）请求参数] [获取设备云控（状态）请求参数]*/

/*[start] NHGateway [网关信息] [网关信息]*/
fun SmartHomeWebApi.Companion.getGatewayInfo(): Observable<Any> = instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.GET,
        path = "/smarthome/gateway",
        parser = { JsonCodec.decodeNHGateway(it) }
)

/**
 * Encodes the gateway record: id, sn, secret and name, all strings. decodeNHGateway below is the
 * parser for getGatewayInfo, which GETs /smarthome/gateway with no body.
 */
fun JsonCodec.Companion.encodeNHGateway(request: NHGateway?): JSONObject {
    request ?: throw NullPointerException("NHGateway is null")

    val result = JSONObject()

    request.id?.let { result.put("id", it) }
    request.sn?.let { result.put("sn", it) }
    request.secret?.let { result.put("secret", it) }
    request.name?.let { result.put("name", it) }

    return result
}

/**
 * Each of the four fields goes through readString. A reply that is not a JSON object gives null
 * rather than an empty NHGateway.
 */
fun JsonCodec.Companion.decodeNHGateway(requestJson: String?): NHGateway? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGateway(
                    id = readString(json, "id"),
                    sn = readString(json, "sn"),
                    secret = readString(json, "secret"),
                    name = readString(json, "name")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHGateway [网关信息] [网关信息]*/

/*[start] SmartHomeWebApi.getGatewayStatus [获取网关状态信息请求参数] [获取网关状态信息请求参数]*/
fun SmartHomeWebApi.Companion.getGatewayStatus(
        sns: Array<String>? = null
): Observable<Any> =
        _getGatewayStatus(SmartHomeWebApi, request = NHGetGatewayStatusP(sn = sns))

/**
 * POSTs gateway serial numbers to /smarthome/gateway/status/realtime on the Saas catalogue.
 * getGatewayStatus takes them as sns, but both the model field and the JSON key are sn, so
 * arrayOf("S1") is sent under "sn". Replies are read from the gatewayStatus array.
 */
private fun  _getGatewayStatus(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHGetGatewayStatusP
): Observable<Any> = smartHomeWebApi.instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/smarthome/gateway/status/realtime",
        body = JsonCodec.encodeNHGetGatewayStatusP(request = request).toString(),
        parser = { JsonCodec.decodeNHGetGatewayStatusQ(it) }
)

/**
 * Identity mapping for serial numbers, which are already strings.
 */
private val snEncoder = { v: String -> v }

fun JsonCodec.Companion.encodeNHGetGatewayStatusP(request: NHGetGatewayStatusP?): JSONObject {
    request ?: throw NullPointerException("NHGetGatewayStatusP is null")

    val result = JSONObject()

    request.sn?.let { result.put("sn", JsonCodec.encodeArray(it, snEncoder)) }

    return result
}

fun JsonCodec.Companion.decodeNHGetGatewayStatusP(requestJson: String?): NHGetGatewayStatusP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetGatewayStatusP(
                    sn = try { json.getJSONArray("sn").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { jsonArray.get(it).toString().toString() }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Here status is a raw Int and is not mapped through NHDeviceStatus. activeTime and lastOnlineTime
 * are Longs.
 */
fun JsonCodec.Companion.encodeNHGatewayStatus(request: NHGatewayStatus?): JSONObject {
    request ?: throw NullPointerException("NHGatewayStatus is null")

    val result = JSONObject()

    request.sn?.let { result.put("sn", it) }
    request.status?.let { result.put("status", it) }
    request.activeTime?.let { result.put("activeTime", it) }
    request.lastOnlineTime?.let { result.put("lastOnlineTime", it) }

    return result
}

/**
 * Decodes one gateway status. status goes through readInt and the two times through readLong,
 * matching the types the encoder writes.
 */
fun JsonCodec.Companion.decodeNHGatewayStatus(requestJson: String?): NHGatewayStatus? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGatewayStatus(
                    sn = readString(json, "sn"),
                    status = readInt(json, "status"),
                    activeTime = readLong(json, "activeTime"),
                    lastOnlineTime = readLong(json, "lastOnlineTime")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Serves as the parser for getGatewayStatus. Entries that are not objects are dropped, and a
 * missing gatewayStatus array gives a model whose gatewayStatus is null.
 */
fun JsonCodec.Companion.decodeNHGetGatewayStatusQ(requestJson: String?): NHGetGatewayStatusQ? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetGatewayStatusQ(
                    gatewayStatus = try { json.getJSONArray("gatewayStatus").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHGatewayStatus(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Function value that re-encodes each NHGatewayStatus through encodeNHGatewayStatus.
 */
private val gatewayStatusEncoder = { v: NHGatewayStatus -> JsonCodec.encodeNHGatewayStatus(v) }

fun JsonCodec.Companion.encodeNHGetGatewayStatusQ(request: NHGetGatewayStatusQ?): JSONObject {
    request ?: throw NullPointerException("NHGetGatewayStatusQ is null")

    val result = JSONObject()

    request.gatewayStatus?.let { result.put("gatewayStatus", JsonCodec.encodeArray(it, gatewayStatusEncoder)) }

    return result
}
/*[end] SmartHomeWebApi.getGatewayStatus [获取网关状态信息请求参数] [获取网关状态信息请求参数]*/

/*[start] NHGetQualityDeviceR [传感器质量设备] [传感器质量设备]*/
fun SmartHomeWebApi.Companion.getQualityDevice(): Observable<Any> = instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.GET,
        path = "/smarthome/sensor/quality/devices",
        parser = { JsonCodec.decodeNHGetQualityDeviceR(it) }
)

/**
 * Pairs an identifier with a deviceAddress. The reply to getQualityDevice, a GET on
 * /smarthome/sensor/quality/devices, holds a list of these.
 */
fun JsonCodec.Companion.encodeNHSensorQuality(request: NHSensorQuality?): JSONObject {
    request ?: throw NullPointerException("NHSensorQuality is null")

    val result = JSONObject()

    request.identifier?.let { result.put("identifier", it) }
    request.deviceAddress?.let { result.put("deviceAddress", it) }

    return result
}

fun JsonCodec.Companion.decodeNHSensorQuality(requestJson: String?): NHSensorQuality? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHSensorQuality(
                    identifier = readString(json, "identifier"),
                    deviceAddress = readString(json, "deviceAddress")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

private val sensorQualityEncoder = { v: NHSensorQuality -> JsonCodec.encodeNHSensorQuality(v) }

fun JsonCodec.Companion.encodeNHGetQualityDeviceR(response: NHGetQualityDeviceR?): JSONObject {
    response ?: throw NullPointerException("NHGetQualityDeviceR is null")

    val result = JSONObject()

    response.list?.let { result.put("list", JsonCodec.encodeArray(it, sensorQualityEncoder)) }

    return result
}

/**
 * Serves as the parser for getQualityDevice. As with the other arrays, a missing list gives
 * NHGetQualityDeviceR(list = null) rather than an empty array, and elements that fail to decode
 * are dropped.
 */
fun JsonCodec.Companion.decodeNHGetQualityDeviceR(responseJson: String?): NHGetQualityDeviceR? {
    if (responseJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(responseJson).let { json ->
            NHGetQualityDeviceR(
                    list = try { json.getJSONArray("list").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHSensorQuality(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHGetQualityDeviceR [传感器质量设备] [传感器质量设备]*/

/*[start] NHGetRcsTokenP [获取RCS令牌请求参数] [获取RCS令牌请求参数]*/
fun SmartHomeWebApi.Companion.getRcsToken(
        isUpdate: Int? = null
): Observable<Any> =
        _getRcsToken(SmartHomeWebApi, request = NHGetRcsTokenP(isUpdate = isUpdate))

/**
 * Calls requestWithCallback with GET on /smarthome/rcs/token in the Saas catalogue, passing
 * isUpdate in the body text, and decodes the answer as NHRcsToken. isUpdate is a plain Int that
 * passes through unchanged, so a null isUpdate gives the body {}.
 */
private fun _getRcsToken(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHGetRcsTokenP
): Observable<Any> = smartHomeWebApi.instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.GET,
        path = "/smarthome/rcs/token",
        body = JsonCodec.encodeNHGetRcsTokenP(request = request).toString(),
        parser = { JsonCodec.decodeNHRcsToken(it) }
)

fun JsonCodec.Companion.encodeNHGetRcsTokenP(request: NHGetRcsTokenP?): JSONObject {
    request ?: throw NullPointerException("NHGetRcsTokenP is null")

    val result = JSONObject()

    request.isUpdate?.let { result.put("isUpdate", it) }

    return result
}

fun JsonCodec.Companion.decodeNHGetRcsTokenP(requestJson: String?): NHGetRcsTokenP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetRcsTokenP(
                    isUpdate = readInt(json, "isUpdate")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Writes accessToken as a string and expired as a Long, each omitted when null.
 */
fun JsonCodec.Companion.encodeNHRcsToken(response: NHRcsToken?): JSONObject {
    response ?: throw NullPointerException("NHRcsToken is null")

    val result = JSONObject()

    response.accessToken?.let { result.put("accessToken", it) }
    response.expired?.let { result.put("expired", it) }

    return result
}

/**
 * Serves as the parser for getRcsToken. accessToken comes from readString and expired from
 * readLong. Text that is not a JSON object returns null.
 */
fun JsonCodec.Companion.decodeNHRcsToken(responseJson: String?): NHRcsToken? {
    if (responseJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(responseJson).let { json ->
            NHRcsToken(
                    accessToken = readString(json, "accessToken"),
                    expired = readLong(json, "expired")
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/*[end] NHGetRcsTokenP [获取RCS令牌请求参数] [获取RCS令牌请求参数]*/

/*[start] NHGetStandaloneDeviceStatusP [获取独立设备状态请求参数] [获取独立设备状态请求参数]*/
@Suppress("UNUSED_PARAMETER")
fun SmartHomeWebApi.Companion.getStandaloneDeviceStatus(
        addresses: Array<String>? = null
): Observable<Any> = _getStandaloneDeviceStatus(SmartHomeWebApi, request = NHGetStandaloneDeviceStatusP(address = addresses))

/**
 * Saas counterpart of _getDeviceStatus: it uses the same path, the same address list body and the
 * same deviceStatus reply shape, but goes through ApiCatalogue.Saas and uses its own request and
 * response types. The public wrapper passes its addresses argument into the model's address field.
 */
@Suppress("UNUSED_PARAMETER")
private fun _getStandaloneDeviceStatus(
        smartHomeWebApi: SmartHomeWebApi.Companion,
        request: NHGetStandaloneDeviceStatusP
): Observable<Any> = smartHomeWebApi.instance.requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/smarthome/devices/status/realtime",
        body = JsonCodec.encodeNHGetStandaloneDeviceStatusP(request = request).toString(),
        parser = { JsonCodec.decodeNHGetStandaloneDeviceStatusQ(it) }
)

/**
 * Identity mapping: each address string is handed to encodeArray as is.
 */
private val standaloneAddressEncoder = { v: String -> v }

fun JsonCodec.Companion.encodeNHGetStandaloneDeviceStatusP(request: NHGetStandaloneDeviceStatusP?): JSONObject {
    request ?: throw NullPointerException("NHGetStandaloneDeviceStatusP is null")

    val result = JSONObject()

    request.address?.let { result.put("address", JsonCodec.encodeArray(it, standaloneAddressEncoder)) }

    return result
}

/**
 * Same element handling as decodeNHGetDeviceStatusP: every entry is kept as its text, so a number
 * becomes its digits and JSON null becomes "null".
 */
fun JsonCodec.Companion.decodeNHGetStandaloneDeviceStatusP(requestJson: String?): NHGetStandaloneDeviceStatusP? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetStandaloneDeviceStatusP(
                    address = try { json.getJSONArray("address").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { jsonArray.get(it).toString().toString() }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Serves as the parser for getStandaloneDeviceStatus. Each element is decoded by
 * decodeNHDeviceStatusPkg, and the ones that are not objects are dropped.
 */
fun JsonCodec.Companion.decodeNHGetStandaloneDeviceStatusQ(requestJson: String?): NHGetStandaloneDeviceStatusQ? {
    if (requestJson.isNullOrEmpty()) {
        return null
    }

    return try {
        JSONObject(requestJson).let { json ->
            NHGetStandaloneDeviceStatusQ(
                    deviceStatus = try { json.getJSONArray("deviceStatus").let { jsonArray -> (0 until jsonArray.length()).mapNotNull { decodeNHDeviceStatusPkg(jsonArray.get(it).toString()) }.toTypedArray() } } catch (e: Exception) { null }
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}

/**
 * Function value that re-encodes each NHDeviceStatusPkg in a standalone status reply.
 */
private val standaloneStatusPkgEncoder = { v: NHDeviceStatusPkg -> JsonCodec.encodeNHDeviceStatusPkg(v) }

/**
 * Produces {"deviceStatus":[...]}, the shape that decodeNHGetStandaloneDeviceStatusQ reads, or {}
 * when deviceStatus is null.
 */
fun JsonCodec.Companion.encodeNHGetStandaloneDeviceStatusQ(request: NHGetStandaloneDeviceStatusQ?): JSONObject {
    request ?: throw NullPointerException("NHGetStandaloneDeviceStatusQ is null")

    val result = JSONObject()

    request.deviceStatus?.let { result.put("deviceStatus", JsonCodec.encodeArray(it, standaloneStatusPkgEncoder)) }

    return result
}

/*[end] NHGetStandaloneDeviceStatusP [获取独立设备状态请求参数] [获取独立设备状态请求参数]*/
