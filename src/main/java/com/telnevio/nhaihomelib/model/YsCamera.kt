/*
 * Builds camera-control requests for a remote web API and converts their request and response
 * models to and from JSON. Each public extension on YsWebApi.Companion packs its nullable
 * arguments into a model object and passes it to a private helper. The helper POSTs the encoded
 * model to a fixed path on the Saas catalogue. The capacity read and the two status reads use
 * requestWithCallback with a decoder as parser; the other calls use requestObservable with no
 * parser. Encoders leave out null fields, and decoders return null on null, empty or unparseable
 * text.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import org.json.JSONObject
import app.webapi.YsWebApi

/**
 * Encryption on and off send the same body of token and serial; only the path chooses the action,
 * so the two helpers differ in nothing else.
 */
private fun YsWebApi.Companion._openCameraEncrypt(param : YSRequestBaseParam) = instance.requestObservable(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    path = "/api/lapp/device/encrypt/on",
    body = AppConstants.JsonCodec.encodeYSRequestBaseParam(param).toString(),
)

private fun YsWebApi.Companion._closeCameraEncrypt(param : YSRequestBaseParam) = instance.requestObservable(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    path = "/api/lapp/device/encrypt/off",
    body = AppConstants.JsonCodec.encodeYSRequestBaseParam(param).toString(),
)

/**
 * The parser lambda turns the response text into a YSCameraExtraCapacity; the decoder returns null
 * rather than throwing on empty or malformed text.
 */
private fun YsWebApi.Companion._getCameraCapacity(param : YSRequestBaseParam) = instance.requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    path = "/api/lapp/device/capacity",
    body = AppConstants.JsonCodec.encodeYSRequestBaseParam(param).toString(),
    parser = { subStr -> AppConstants.JsonCodec.decodeYSCameraExtraCapacity(subStr) },
)

/**
 * The mobile-status and scene-status reads share decodeYSCameraAbility as parser, so both
 * responses are read for the accessToken, deviceSerial, channelNo and enable keys.
 */
private fun YsWebApi.Companion._getCameraMobileStatus(param : YSRequestBaseParam) = instance.requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    path = "/api/lapp/device/mobile/status/get",
    body = AppConstants.JsonCodec.encodeYSRequestBaseParam(param).toString(),
    parser = { subStr -> AppConstants.JsonCodec.decodeYSCameraAbility(subStr) },
)

/**
 * Unlike the get calls, the set calls encode a YSCameraAbility, so channelNo and enable are sent
 * along with the token and serial.
 */
private fun YsWebApi.Companion._setCameraMobileStatus(ability : YSCameraAbility) = instance.requestObservable(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    path = "/api/lapp/device/mobile/status/set",
    body = AppConstants.JsonCodec.encodeYSCameraAbility(ability).toString(),
)

private fun YsWebApi.Companion._getCameraSceneStatus(param : YSRequestBaseParam) = instance.requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    path = "/api/lapp/device/scene/switch/status",
    body = AppConstants.JsonCodec.encodeYSRequestBaseParam(param).toString(),
    parser = { subStr -> AppConstants.JsonCodec.decodeYSCameraAbility(subStr) },
)

private fun YsWebApi.Companion._setCameraSceneStatus(ability : YSCameraAbility) = instance.requestObservable(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    path = "/api/lapp/device/scene/switch/set",
    body = AppConstants.JsonCodec.encodeYSCameraAbility(ability).toString(),
)

private fun YsWebApi.Companion._setPtzMirror(mirror : YSPtzMirror) = instance.requestObservable(
    ApiCatalogue.Saas,
    HttpMethod.POST,
    path = "/api/lapp/device/ptz/mirror",
    body = AppConstants.JsonCodec.encodeYSPtzMirror(mirror).toString(),
)

/**
 * Every public wrapper defaults each argument to null. Because the encoders skip null fields, a
 * null argument becomes a missing JSON key rather than a JSON null.
 */
fun YsWebApi.Companion.openCameraEncrypt(
    accessToken : String? = null,
    deviceSerial : String? = null,
) = YsWebApi._openCameraEncrypt(YSRequestBaseParam(
    accessToken = accessToken,
    deviceSerial = deviceSerial
))

fun YsWebApi.Companion.closeCameraEncrypt(
    accessToken : String? = null,
    deviceSerial : String? = null,
) = YsWebApi._closeCameraEncrypt(YSRequestBaseParam(
    accessToken = accessToken,
    deviceSerial = deviceSerial
))

fun YsWebApi.Companion.getCameraCapacity(
    accessToken : String? = null,
    deviceSerial : String? = null,
) = YsWebApi._getCameraCapacity(YSRequestBaseParam(
    accessToken = accessToken,
    deviceSerial = deviceSerial
))

fun YsWebApi.Companion.getCameraMobileStatus(
    accessToken : String? = null,
    deviceSerial : String? = null,
) = YsWebApi._getCameraMobileStatus(YSRequestBaseParam(
    accessToken = accessToken,
    deviceSerial = deviceSerial
))

/**
 * Example: channelNo = 1 and enable = YSBoolEnum.Yes give a body holding "channelNo":1 and
 * "enable":1, plus any token and serial that are non-null.
 */
fun YsWebApi.Companion.setCameraMobileStatus(
    accessToken : String? = null,
    deviceSerial : String? = null,
    channelNo : Int? = null,
    enable : YSBoolEnum? = null
) = YsWebApi._setCameraMobileStatus(YSCameraAbility(
    accessToken = accessToken,
    deviceSerial = deviceSerial,
    channelNo = channelNo,
    enable = enable,
))

fun YsWebApi.Companion.getCameraSceneStatus(
    accessToken : String? = null,
    deviceSerial : String? = null,
) = YsWebApi._getCameraSceneStatus(YSRequestBaseParam(
    accessToken = accessToken,
    deviceSerial = deviceSerial
))

fun YsWebApi.Companion.setCameraSceneStatus(
    accessToken : String? = null,
    deviceSerial : String? = null,
    channelNo : Int? = null,
    enable : YSBoolEnum? = null
) = YsWebApi._setCameraSceneStatus(YSCameraAbility(
    accessToken = accessToken,
    deviceSerial = deviceSerial,
    channelNo = channelNo,
    enable = enable,
))

fun YsWebApi.Companion.setPtzMirror(
    accessToken : String? = null,
    deviceSerial : String? = null,
    channelNo : Int? = null,
    command : YSMirrorCommand? = null,
) = YsWebApi._setPtzMirror(YSPtzMirror(
    accessToken = accessToken,
    deviceSerial = deviceSerial,
    channelNo = channelNo,
    command = command
))

/**
 * Maps the two-state enum to the wire integers 1 for Yes and 0 for No; a null input returns null.
 */
fun AppConstants.JsonCodec.encodeYSBoolEnum(ysbe : YSBoolEnum?) : Int? {
    return when(ysbe) {
        YSBoolEnum.Yes  -> 1
        YSBoolEnum.No   -> 0
        else            -> null
    }
}

/**
 * Only "0" and "1" map to a value. For example, "1" gives Yes, "2" gives null, and "yes" makes
 * toInt throw NumberFormatException, which is caught, logged and turned into null.
 */
fun AppConstants.JsonCodec.decodeYSBoolEnum(text : String?) : YSBoolEnum? {
    if(text != null) {
        try {
            val int = text.toInt()
            return when(int) {
                0   -> YSBoolEnum.No
                1   -> YSBoolEnum.Yes
                else-> null
            }
        }
        catch (e : Exception) {
            e.printStackTrace()
            return null
        }
    }
    else {
        return null
    }
}

fun AppConstants.JsonCodec.encodeYSCameraExtraCapacity(capacity : YSCameraExtraCapacity?): JSONObject {
    // Encoders reject a null model with NullPointerException instead of returning an empty
    // JSONObject, so callers must pass a real instance.
    if (capacity == null) throw NullPointerException("YSCameraExtraCapacity is null")
    val json = JSONObject()
    // ptz_close_scene is written as 1 or 0 and only when set; a null value leaves the key out.
    capacity.ptzCloseScene?.let { json.put("ptz_close_scene",AppConstants.JsonCodec.encodeYSBoolEnum(it)) }
    return json
}

fun AppConstants.JsonCodec.decodeYSCameraExtraCapacity(text : String?) : YSCameraExtraCapacity? {
    if(text != null && text.isNotEmpty()) {
        try {
            val json        = JSONObject(text)
            // The has and isNull checks turn a missing key or a JSON null into null before
            // getString is called, so an absent field does not become an exception.
            val ptzCloseScene = if (json.has("ptz_close_scene") && !json.isNull("ptz_close_scene")) json.getString("ptz_close_scene") else null
            return YSCameraExtraCapacity(
                decodeYSBoolEnum(ptzCloseScene)
            )
        }
        catch (e : Exception) {
            e.printStackTrace()
            return null
        }
    }
    else {
        return null
    }
}

fun AppConstants.JsonCodec.encodeYSCameraAbility(ability : YSCameraAbility?): JSONObject {
    if (ability == null) throw NullPointerException("YSCameraAbility is null")
    val json = JSONObject()
    ability.accessToken?.let        { json.put("accessToken",it)        }
    ability.deviceSerial?.let       { json.put("deviceSerial",it)       }
    ability.channelNo?.let          { json.put("channelNo",it)          }
    // enable goes out as the integer from encodeYSBoolEnum, not as the enum name, matching what
    // decodeYSBoolEnum expects on the way back.
    ability.enable?.let             { json.put("enable",AppConstants.JsonCodec.encodeYSBoolEnum(it) )}
    return json
}

fun AppConstants.JsonCodec.decodeYSCameraAbility(text : String?) : YSCameraAbility? {
    if(text != null && text.isNotEmpty()) {
        try {
            val json        = JSONObject(text)
            val accessToken = json.stringField("accessToken")
            val deviceSerial= json.stringField("deviceSerial")
            val channelNo   = json.intField("channelNo")
            // Same missing-or-null guard as above, after which decodeYSBoolEnum handles any text
            // that is not 0 or 1.
            val enable      = if (json.has("enable") && !json.isNull("enable")) json.getString("enable") else null
            return YSCameraAbility(
                accessToken = accessToken,
                deviceSerial= deviceSerial,
                channelNo   = channelNo,
                enable      = decodeYSBoolEnum(enable),
            )
        }
        catch (e : Exception) {
            e.printStackTrace()
            return null
        }
    }
    else {
        return null
    }
}

/**
 * Writes data, code and msg only when each is non-null, so an all-null response encodes to an
 * empty object.
 */
fun AppConstants.JsonCodec.encodeYSHttpResponse(response : YSHttpResponse?): JSONObject {
    if (response == null) throw NullPointerException("YSHttpResponse is null")
    val json = JSONObject()
    response.data   ?.let { json.put("data",it)                     }
    response.code   ?.let { json.put("code",it)                     }
    response.msg    ?.let { json.put("msg",it)                      }
    return json
}

/**
 * Follows the decoder contract used throughout: null or empty text returns null straight away, and
 * any exception while parsing is logged and yields null.
 */
fun AppConstants.JsonCodec.decodeYSHttpResponse(text : String?) : YSHttpResponse? {
    if(text != null && text.isNotEmpty()) {
        try {
            val json = JSONObject(text)
            val data = json.stringField("data")
            val code = json.stringField("code")
            val msg  = json.stringField("msg")
            return YSHttpResponse(
                data = data,
                code = code,
                msg  = msg,
            )
        }
        catch (e : Exception) {
            e.printStackTrace()
            return null
        }
    }
    else {
        return null
    }

}

/**
 * UpDown is 0, LeftRight is 1 and Center is 2. decodeYSMirrorCommand uses the inverse table, so
 * encoding and then decoding returns each value unchanged.
 */
fun AppConstants.JsonCodec.encodeYSMirrorCommand(command : YSMirrorCommand?) : Int? {
    return when(command) {
        YSMirrorCommand.UpDown      -> 0
        YSMirrorCommand.LeftRight   -> 1
        YSMirrorCommand.Center      -> 2
        else                        -> null
    }
}

/**
 * Integers outside 0 to 2, such as "3" or "-1", decode to null, and non-numeric text is caught and
 * logged as in decodeYSBoolEnum.
 */
fun AppConstants.JsonCodec.decodeYSMirrorCommand(text : String?) : YSMirrorCommand? {
    if(text != null) {
        try {
            val int = text.toInt()
            return when(int) {
                0   -> YSMirrorCommand.UpDown
                1   -> YSMirrorCommand.LeftRight
                2   -> YSMirrorCommand.Center
                else-> null
            }
        }
        catch (e : Exception) {
            e.printStackTrace()
            return null
        }
    }
    else {
        return  null
    }
}

fun AppConstants.JsonCodec.encodeYSPtzMirror(mirror: YSPtzMirror?) : JSONObject {
    if (mirror == null) throw NullPointerException("YSPtzMirror is null")
    val json = JSONObject()
    mirror.accessToken  ?.let { json.put("accessToken",it)  }
    mirror.deviceSerial ?.let { json.put("deviceSerial",it) }
    mirror.channelNo    ?.let { json.put("channelNo",it)    }
    // command is sent as its integer code from encodeYSMirrorCommand.
    mirror.command      ?.let { json.put("command",AppConstants.JsonCodec.encodeYSMirrorCommand(it))   }
    return json
}

fun AppConstants.JsonCodec.decodeYSPtzMirror(text:String?) : YSPtzMirror? {
    if(text != null && text.isNotEmpty()) {
        try {
            val json = JSONObject(text)
            val accessToken     = json.stringField("accessToken")
            val deviceSerial    = json.stringField("deviceSerial")
            val channelNo       = json.intField("channelNo")
            // The guard keeps a missing or JSON-null command as null before decodeYSMirrorCommand
            // maps the text.
            val command         = if (json.has("command") && !json.isNull("command")) json.getString("command") else null
            return YSPtzMirror(
                accessToken = accessToken,
                deviceSerial= deviceSerial,
                channelNo   = channelNo,
                command     = decodeYSMirrorCommand(command)
            )
        }
        catch(e : Exception) {
            e.printStackTrace()
            return null
        }
    }
    else {
        return null
    }
}

/**
 * Builds the body for the encryption, capacity and status-get calls. It carries only the token and
 * serial, each one left out when null.
 */
fun AppConstants.JsonCodec.encodeYSRequestBaseParam(param : YSRequestBaseParam?): JSONObject {
    if (param == null) throw NullPointerException("YSRequestBaseParam is null")
    val json = JSONObject()
    param.accessToken   ?.let { json.put("accessToken",it)      }
    param.deviceSerial  ?.let { json.put("deviceSerial",it)     }
    return json
}

/**
 * Reads only the two base keys; any other keys in the text are ignored.
 */
fun AppConstants.JsonCodec.decodeYSRequestBaseParam(text : String?) : YSRequestBaseParam? {
    if(text != null && text.isNotEmpty()) {
        try {
            val json            = JSONObject(text)
            val accessToken     = json.stringField("accessToken")
            val deviceSerial    = json.stringField("deviceSerial")
            return YSRequestBaseParam(
                accessToken = accessToken,
                deviceSerial= deviceSerial
            )
        }
        catch(e : Exception) {
            e.printStackTrace()
            return  null
        }
    }
    else {
        return null
    }
}
