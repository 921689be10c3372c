/*
 * Sends a gateway login request and converts the login and token models to and from JSON.
 * nsdpLogin wraps its optional ip, port and secret into NHNsdpLoginP. The private _nsdpLogin
 * encodes that model with encodeNHNsdpLoginP, POSTs it to /smarthome/login and parses the response
 * body with decodeNHNsdpToken. Each decode function returns null when its input is null or empty,
 * or when parsing throws, after printing the stack trace. Each encode function throws
 * NullPointerException on null input and writes only the fields that are not null.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestWithCallback
import app.webapi.SmartHomeWebApi
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

/** URL by: /smarthome/login */
private fun SmartHomeWebApi.Companion._nsdpLogin(param: NHNsdpLoginP): Observable<NHNsdpToken?> {
    val jObj = AppConstants.JsonCodec.encodeNHNsdpLoginP(param)
    // The cast assumes the Observable returned by requestWithCallback emits the parser's results.
    return instance.requestWithCallback(
        ApiCatalogue.Gateway,
        HttpMethod.POST,
        path = "/smarthome/login",
        body = jObj.toString(),
        parser = { subStr: String -> AppConstants.JsonCodec.decodeNHNsdpToken(subStr) }
    ) as Observable<NHNsdpToken?>
}

/**
 * Arguments left out stay null, and encodeNHNsdpLoginP then leaves them out of the request body
 * entirely.
 */
fun SmartHomeWebApi.Companion.nsdpLogin(ip: String? = null, port: Int? = null, secret: String? = null) =
    SmartHomeWebApi._nsdpLogin(NHNsdpLoginP(ip = ip, port = port, secret = secret))

fun AppConstants.JsonCodec.decodeNHNsdpToken(it: String?): NHNsdpToken? {
    if (!it.isNullOrEmpty()) {
        try {
            // The "extend" value is read back as a string and parsed again by decodeNHNsdpExtend;
            // a missing or JSON-null "extend" gives a null extend.
            val jObj = JSONObject(it)
            return NHNsdpToken(
                token = getString(jObj, "token"),
                expireTime = getLong(jObj, "expireTime"),
                extend = decodeNHNsdpExtend(if (jObj.has("extend") && !jObj.isNull("extend")) jObj.getString("extend") else null)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

fun AppConstants.JsonCodec.encodeNHNsdpToken(it: NHNsdpToken?): JSONObject {
    if (it == null) {
        throw kotlin.NullPointerException("NHNsdpToken is null")
    }
    val jObj = JSONObject()
    // A null field leaves its key absent instead of writing a JSON null.
    it.token?.let {
        jObj.put("token", it)
    }
    it.expireTime?.let {
        jObj.put("expireTime", it)
    }
    it.extend?.let {
        jObj.put("extend", AppConstants.JsonCodec.encodeNHNsdpExtend(it))
    }
    return jObj
}

fun AppConstants.JsonCodec.decodeNHNsdpLoginP(it: String?): NHNsdpLoginP? {
    if (!it.isNullOrEmpty()) {
        try {
            val jObj = JSONObject(it)
            return NHNsdpLoginP(
                ip = getString(jObj, "ip"),
                port = getInt(jObj, "port"),
                secret = getString(jObj, "secret")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

fun AppConstants.JsonCodec.encodeNHNsdpLoginP(it: NHNsdpLoginP?): JSONObject {
    if (it == null) {
        throw kotlin.NullPointerException("NHNsdpLoginP is null")
    }
    val jObj = JSONObject()
    it.ip?.let {
        jObj.put("ip", it)
    }
    it.port?.let {
        jObj.put("port", it)
    }
    it.secret?.let {
        jObj.put("secret", it)
    }
    return jObj
}

fun AppConstants.JsonCodec.decodeNHNsdpExtend(it: String?): NHNsdpExtend? {
    if (!it.isNullOrEmpty()) {
        try {
            val jObj = JSONObject(it)
            return NHNsdpExtend(whitelistStatus = getBoolean(jObj, "whitelistStatus"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

fun AppConstants.JsonCodec.encodeNHNsdpExtend(it: NHNsdpExtend?): JSONObject {
    if (it == null) {
        throw kotlin.NullPointerException("NHNsdpExtend is null")
    }
    val jObj = JSONObject()
    it.whitelistStatus?.let {
        jObj.put("whitelistStatus", it)
    }
    return jObj
}
