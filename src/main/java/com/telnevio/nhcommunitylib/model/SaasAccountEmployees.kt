/*
 * Public extension functions on AppStore.AppStoreSession run employee account operations against
 * the Saas API catalogue: login, password reset and change, logout, SMS code request and
 * verification, sensitive data and employee info. Most of them pack their arguments into a
 * parameter object and hand it, with the shared AppStore.session rather than the receiver, to a
 * private helper. The helper encodes the object through a JsonCodec encoder and sends the JSON
 * text as the body. Calls returning String use requestObservable; the others use
 * requestWithCallback with a decoder that builds the typed result. Encoders throw on a null object
 * and leave out null optional fields; decoders turn null, empty or failing input into null.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import com.telnevio.nhcommunitylib.model.ReplyObservable as Observable
import store.AppStore
import org.json.JSONObject

/**
 * loginName is optional. When it is null, the request body carries only "password", and the reply
 * is decoded into NHLoginResult.
 */
public fun AppStore.AppStoreSession.employeeLogin(loginName: String? = null, password: String): Observable<NHLoginResult> {
    return _employeeLogin(AppStore.session, NHEmployeeLoginP(loginName, password))
}
/**
 * Sends a PUT to forgetPassword. The mail argument goes out under the JSON key "email", and
 * mobilePhone and code are dropped from the body when they are null.
 */
public fun AppStore.AppStoreSession.forgetEmployeesPassword(mobilePhone: String? = null, mail: String? = null, password: String, code: String? = null): Observable<String> {
    return _forgetEmployeesPassword(AppStore.session, NHForgetEmployeesPasswordP(mobilePhone, mail, password, code))
}
/**
 * All three passwords are required and are sent as they are. The observable gives the raw response
 * String with no decoding step.
 */
public fun AppStore.AppStoreSession.changeEmployeesPassword(oldPassword: String, newPassword: String, confirmNewPassword: String): Observable<String> {
    return _changeEmployeesPassword(AppStore.session, NHChangeEmployeesPasswordP(oldPassword, newPassword, confirmNewPassword))
}
/**
 * Sends the POST with no body, and it uses the receiver's own client instead of AppStore.session,
 * unlike the wrappers that go through private helpers.
 */
public fun AppStore.AppStoreSession.employeesLogout(): Observable<String> {
    val catalogue = ApiCatalogue.Saas
    var client = this.client()
    return client.requestObservable(catalogue, HttpMethod.POST, path = "/employees/account/logout")
}
/**
 * The helper sends a GET that still has a JSON body. With mail null, that body is the empty object
 * "{}".
 */
public fun AppStore.AppStoreSession.getEmployeesSensitiveData(mail: String? = null): Observable<NHSensitive> {
    return _getEmployeesSensitiveData(AppStore.session, NHGetEmployeesSensitiveDataP(mail))
}
/**
 * type is required and non-null. It is encoded through encodeNHVerifyType, while mail is included
 * only when it is set.
 */
public fun AppStore.AppStoreSession.getEmployeesSmsCode(mail: String? = null, type: NHVerifyType): Observable<String> {
    return _getEmployeesSmsCode(AppStore.session, NHGetEmployeesSmsCodeP(mail, type))
}
/**
 * Every field is optional, so a call with no arguments sends "{}". A successful reply is decoded
 * into NHToken.
 */
public fun AppStore.AppStoreSession.verifyEmployeesSmsCode(mobilePhone: String? = null, mobileArea: String? = null, type: NHVerifyType? = null, smsCode: String? = null, mail: String? = null): Observable<NHToken> {
    return _verifyEmployeesSmsCode(AppStore.session, NHVerifyEmployeesSmsCodeP(mobilePhone, mobileArea, type, smsCode, mail))
}
/**
 * Sends a GET with no body and decodes the response text with decodeNHEmployeeInfo.
 */
public fun AppStore.AppStoreSession.getEmployeesInfo(): Observable<NHEmployeeInfo> {
    val catalogue = ApiCatalogue.Saas
    var client = this.client()
    return client.requestWithCallback(catalogue, HttpMethod.GET, path = "/employees/info", parser = { subStr -> AppConstants.JsonCodec.decodeNHEmployeeInfo(subStr) })
}

// Each request encodes its parameters to JSON and sends them as the request body.
private fun _changeEmployeesPassword(session: AppStore.AppStoreSession, p: NHChangeEmployeesPasswordP): Observable<String> {
    val catalogue = ApiCatalogue.Saas
    val json = AppConstants.JsonCodec.encodeNHChangeEmployeesPasswordP(p)
    // PUT is used here and in the forget-password helper, while the SMS helpers and login use
    // POST.
    return session.client().requestObservable(catalogue, HttpMethod.PUT, path = "/employees/account/password", body = json.toString())
}
private fun _employeeLogin(session: AppStore.AppStoreSession, p: NHEmployeeLoginP): Observable<NHLoginResult> {
    val catalogue = ApiCatalogue.Saas
    val json = AppConstants.JsonCodec.encodeNHEmployeeLoginP(p)
    return session.client().requestWithCallback(catalogue, HttpMethod.POST, path = "/employees/account/login", body = json.toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHLoginResult(subStr) })
}
private fun _forgetEmployeesPassword(session: AppStore.AppStoreSession, p: NHForgetEmployeesPasswordP): Observable<String> {
    val catalogue = ApiCatalogue.Saas
    val json = AppConstants.JsonCodec.encodeNHForgetEmployeesPasswordP(p)
    return session.client().requestObservable(catalogue, HttpMethod.PUT, path = "/employees/account/forgetPassword", body = json.toString())
}
private fun _getEmployeesSensitiveData(session: AppStore.AppStoreSession, p: NHGetEmployeesSensitiveDataP): Observable<NHSensitive> {
    val catalogue = ApiCatalogue.Saas
    val json = AppConstants.JsonCodec.encodeNHGetEmployeesSensitiveDataP(p)
    // The decoder lambda receives the response text that requestWithCallback passes it, and its
    // NHSensitive result becomes the observable's value.
    return session.client().requestWithCallback(catalogue, HttpMethod.GET, path = "/employees/sensitivedata", body = json.toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHSensitive(subStr) })
}
private fun _getEmployeesSmsCode(session: AppStore.AppStoreSession, p: NHGetEmployeesSmsCodeP): Observable<String> {
    val catalogue = ApiCatalogue.Saas
    val json = AppConstants.JsonCodec.encodeNHGetEmployeesSmsCodeP(p)
    return session.client().requestObservable(catalogue, HttpMethod.POST, path = "/employees/account/smsCode", body = json.toString())
}
private fun _verifyEmployeesSmsCode(session: AppStore.AppStoreSession, p: NHVerifyEmployeesSmsCodeP): Observable<NHToken> {
    val catalogue = ApiCatalogue.Saas
    val json = AppConstants.JsonCodec.encodeNHVerifyEmployeesSmsCodeP(p)
    return session.client().requestWithCallback(catalogue, HttpMethod.POST, path = "/employees/account/smsCode/verify", body = json.toString(), parser = { subStr -> AppConstants.JsonCodec.decodeNHToken(subStr) })
}

/**
 * Throws NullPointerException for a null object instead of returning an empty JSON object, so
 * callers must pass a built parameter object.
 */
public fun AppConstants.JsonCodec.encodeNHChangeEmployeesPasswordP(p: NHChangeEmployeesPasswordP?): JSONObject {
    if (p == null) {
        throw NullPointerException("NHChangeEmployeesPasswordP is null")
    }
    val json = JSONObject()

    json.put("oldPassword", p.oldPassword)

    json.put("newPassword", p.newPassword)

    json.put("confirmNewPassword", p.confirmNewPassword)

    return json
}
/**
 * Returns null for null or empty input. Malformed JSON or a missing required field throws inside
 * the try, the stack trace is printed, and null is returned, so callers cannot tell an absent
 * value from a failed decode.
 */
public fun AppConstants.JsonCodec.decodeNHChangeEmployeesPasswordP(value: String?): NHChangeEmployeesPasswordP? {
    return try {
        if (value == null || value.isEmpty()) {
            null
        }
        else {
            var json = JSONObject(value)

            var oldPassword: String
            // A null from readString counts as a missing required field, and the
            // NullPointerException is caught below to give an overall null.
            oldPassword = json.readString("oldPassword") ?: throw NullPointerException("Decode failed: NHChangeEmployeesPasswordP.oldPassword, tag: \"oldPassword\"")

            var newPassword: String
            newPassword = json.readString("newPassword") ?: throw NullPointerException("Decode failed: NHChangeEmployeesPasswordP.newPassword, tag: \"newPassword\"")

            var confirmNewPassword: String
            confirmNewPassword = json.readString("confirmNewPassword") ?: throw NullPointerException("Decode failed: NHChangeEmployeesPasswordP.confirmNewPassword, tag: \"confirmNewPassword\"")

            NHChangeEmployeesPasswordP(oldPassword, newPassword, confirmNewPassword)
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
public fun AppConstants.JsonCodec.encodeNHEmployeeLoginP(p: NHEmployeeLoginP?): JSONObject {
    if (p == null) {
        throw NullPointerException("NHEmployeeLoginP is null")
    }
    val json = JSONObject()

    // A null loginName leaves the key out entirely rather than writing a JSON null, which matches
    // the decoder reading it back as null.
    p.loginName?.let { v -> json.put("loginName", v) }

    json.put("password", p.password)

    return json
}
/**
 * Only password is required. For example, {"password":"pw"} decodes to NHEmployeeLoginP(null,
 * "pw"), while {"loginName":"x"} decodes to null.
 */
public fun AppConstants.JsonCodec.decodeNHEmployeeLoginP(value: String?): NHEmployeeLoginP? {
    return try {
        if (value == null || value.isEmpty()) {
            null
        }
        else {
            var json = JSONObject(value)

            var loginName: String?
            loginName = json.readString("loginName")

            var password: String
            password = json.readString("password") ?: throw NullPointerException("Decode failed: NHEmployeeLoginP.password, tag: \"password\"")

            NHEmployeeLoginP(loginName, password)
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
public fun AppConstants.JsonCodec.encodeNHForgetEmployeesPasswordP(p: NHForgetEmployeesPasswordP?): JSONObject {
    if (p == null) {
        throw NullPointerException("NHForgetEmployeesPasswordP is null")
    }
    val json = JSONObject()

    p.mobilePhone?.let { v -> json.put("mobilePhone", v) }

    p.mail?.let { v -> json.put("email", v) }

    json.put("password", p.password)

    p.code?.let { v -> json.put("code", v) }

    return json
}
public fun AppConstants.JsonCodec.decodeNHForgetEmployeesPasswordP(value: String?): NHForgetEmployeesPasswordP? {
    return try {
        if (value == null || value.isEmpty()) {
            null
        }
        else {
            var json = JSONObject(value)

            var mobilePhone: String?
            mobilePhone = json.readString("mobilePhone")

            var mail: String?
            mail = json.readString("email")

            var password: String
            password = json.readString("password") ?: throw NullPointerException("Decode failed: NHForgetEmployeesPasswordP.password, tag: \"password\"")

            var code: String?
            code = json.readString("code")

            NHForgetEmployeesPasswordP(mobilePhone, mail, password, code)
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
public fun AppConstants.JsonCodec.encodeNHGetEmployeesSensitiveDataP(p: NHGetEmployeesSensitiveDataP?): JSONObject {
    if (p == null) {
        throw NullPointerException("NHGetEmployeesSensitiveDataP is null")
    }
    val json = JSONObject()

    // Unlike the forget-password object, this mail field uses the key "mail".
    p.mail?.let { v -> json.put("mail", v) }

    return json
}
/**
 * The one field is optional, so any valid JSON object decodes to a non-null result, including
 * "{}", which gives NHGetEmployeesSensitiveDataP(null).
 */
public fun AppConstants.JsonCodec.decodeNHGetEmployeesSensitiveDataP(value: String?): NHGetEmployeesSensitiveDataP? {
    return try {
        if (value == null || value.isEmpty()) {
            null
        }
        else {
            var json = JSONObject(value)

            var mail: String?
            mail = json.readString("mail")

            NHGetEmployeesSensitiveDataP(mail)
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
public fun AppConstants.JsonCodec.encodeNHGetEmployeesSmsCodeP(p: NHGetEmployeesSmsCodeP?): JSONObject {
    if (p == null) {
        throw NullPointerException("NHGetEmployeesSmsCodeP is null")
    }
    val json = JSONObject()

    p.mail?.let { v -> json.put("mail", v) }

    // type is non-null here, so it is always written, as the value returned by encodeNHVerifyType.
    p.type.let { v -> json.put("type", AppConstants.JsonCodec.encodeNHVerifyType(v)) }

    return json
}
public fun AppConstants.JsonCodec.decodeNHGetEmployeesSmsCodeP(value: String?): NHGetEmployeesSmsCodeP? {
    return try {
        if (value == null || value.isEmpty()) {
            null
        }
        else {
            var json = JSONObject(value)

            var mail: String?
            mail = json.readString("mail")

            var type: NHVerifyType
            // getString is called only when "type" exists and is not JSON null; otherwise
            // decodeNHVerifyType gets null. A null result throws, and the catch turns the whole
            // decode into null.
            type = this.decodeNHVerifyType(if (json.has("type") && !json.isNull("type")) json.getString("type") else null) ?: throw NullPointerException("Decode failed: NHGetEmployeesSmsCodeP.type, tag: \"type\"")

            NHGetEmployeesSmsCodeP(mail, type)
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
public fun AppConstants.JsonCodec.encodeNHVerifyEmployeesSmsCodeP(p: NHVerifyEmployeesSmsCodeP?): JSONObject {
    if (p == null) {
        throw NullPointerException("NHVerifyEmployeesSmsCodeP is null")
    }
    val json = JSONObject()

    p.mobilePhone?.let { v -> json.put("mobilePhone", v) }

    p.mobileArea?.let { v -> json.put("mobileArea", v) }

    // Here type is optional and is left out of the body when it is null, unlike the required type
    // in NHGetEmployeesSmsCodeP.
    p.type?.let { v -> json.put("type", AppConstants.JsonCodec.encodeNHVerifyType(v)) }

    p.smsCode?.let { v -> json.put("smsCode", v) }

    p.mail?.let { v -> json.put("mail", v) }

    return json
}
public fun AppConstants.JsonCodec.decodeNHVerifyEmployeesSmsCodeP(value: String?): NHVerifyEmployeesSmsCodeP? {
    return try {
        if (value == null || value.isEmpty()) {
            null
        }
        else {
            var json = JSONObject(value)

            var mobilePhone: String?
            mobilePhone = json.readString("mobilePhone")

            var mobileArea: String?
            mobileArea = json.readString("mobileArea")

            // A null from decodeNHVerifyType leaves type null and does not fail the decode,
            // because this type is optional.
            var type: NHVerifyType?
            type = this.decodeNHVerifyType(if (json.has("type") && !json.isNull("type")) json.getString("type") else null)

            var smsCode: String?
            smsCode = json.readString("smsCode")

            var mail: String?
            mail = json.readString("mail")

            // With every field optional, a JSON object holding none of these keys still gives an
            // instance with all fields null.
            NHVerifyEmployeesSmsCodeP(mobilePhone, mobileArea, type, smsCode, mail)
        }
    }
    catch (e: Exception) {
        // Catches errors such as malformed JSON or a getString failure on a non-string "type", and
        // gives null after printing the stack trace.
        e.printStackTrace()
        null
    }
}
