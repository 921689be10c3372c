/*
 * Maps the account models of the Saas user service to and from JSON and exposes each account
 * endpoint as an extension function on AppStore.AppStoreSession. Most public session functions
 * pack their arguments into a parameter model and hand it to a private underscore helper. The
 * helper encodes the model with its matching encode function and passes the JSON text as the
 * request body to the session's api client; endpoints whose reply carries data also get a decode
 * function as the parser. Decoders return null, after printing a stack trace, for null, empty or
 * unparsable text or a missing required field, while encoders throw on a null model and write
 * optional fields only when they are non-null. Enum fields are carried as integer codes through
 * paired decode and encode functions.
 */
package com.telnevio.nhcommunitylib.model

import io.reactivex.rxjava3.core.Observable
import store.AppStore
import org.json.JSONObject
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import app.download.AppConstants

/**
 * Builds an NHLoginP from JSON text. Null or empty text returns null without parsing, and a parse
 * failure or a missing password also ends in null through the catch below, so a caller cannot tell
 * a bad document from an absent one. loginName, mobileArea and mobilePhone may each stay null;
 * password is the only required field.
 */
fun AppConstants.JsonCodec.decodeNHLoginP(jsonStr: String?): NHLoginP? {
    return try {
        // The empty check runs before JSONObject is built, so an empty string never reaches the
        // parser. Text that is not empty but is not JSON, such as a single space, fails in the
        // JSONObject constructor instead and lands in the same catch.
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHLoginP(
                loginName = json.stringOrNull("loginName"),
                mobileArea = json.stringOrNull("mobileArea"),
                mobilePhone = json.stringOrNull("mobilePhone"),
                password = json.stringOrNull("password") ?: throw NullPointerException("Decode failed: NHLoginP.password, tag: \"password\"")
            )
        }

    } catch (e: Exception) {
        // The NullPointerException thrown for a missing required field is an Exception too, so it
        // is caught here along with parse errors. The stack trace is printed and the decode yields
        // null rather than a partly filled model.
        e.printStackTrace()
        null
    }
}

/**
 * Serialises an NHLoginP. A null argument throws at once and is not caught here, unlike in the
 * decoder. Optional fields are written only when non-null, so an absent loginName gives no
 * "loginName" key at all rather than a JSON null.
 */
fun AppConstants.JsonCodec.encodeNHLoginP(value: NHLoginP?): JSONObject {
    return if (value == null) throw NullPointerException("NHLoginP is null") else {
        val json = JSONObject()
        value.loginName?.also { json.put("loginName", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        // password is non-nullable in the model, so it needs no ?. guard, and every encoded login
        // body carries the key.
        value.password.also { json.put("password", it) }
        json
    }
}

/**
 * Builds an NHLoginResult and decodes its three nested objects through their own decoders. Each
 * nested key is read as text only when it is present and not JSON null; otherwise null is passed
 * on, and the nested decoder returns null straight away for that field.
 */
fun AppConstants.JsonCodec.decodeNHLoginResult(jsonStr: String?): NHLoginResult? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            // decodeNHToken, decodeNHEmployeeInfo and decodeNHUserInfo each catch their own
            // errors. A malformed nested object therefore leaves only that field null while the
            // rest of the result still decodes. A failure while reading the outer object still
            // makes the whole result null.
            NHLoginResult(
                tokenInfo = decodeNHToken(if (json.has("tokenInfo") && !json.isNull("tokenInfo")) json.getString("tokenInfo") else null),
                employeeInfo = decodeNHEmployeeInfo(if (json.has("employeeInfo") && !json.isNull("employeeInfo")) json.getString("employeeInfo") else null),
                authCode = json.stringOrNull("authCode"),
                userInfo = decodeNHUserInfo(if (json.has("userInfo") && !json.isNull("userInfo")) json.getString("userInfo") else null),
                isBind = json.booleanOrNull("isBind")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Nested models are written as JSONObject values built by their own encoders, so the output nests
 * real objects. The decoder reads those same keys back as text and parses them again. authCode and
 * isBind are left out when null.
 */
fun AppConstants.JsonCodec.encodeNHLoginResult(value: NHLoginResult?): JSONObject {
    return if (value == null) throw NullPointerException("NHLoginResult is null") else {
        val json = JSONObject()
        // Inside also, tokenInfo is already non-null, so encodeNHToken's null check never fires
        // when called from here. The same holds for the employeeInfo and userInfo lines.
        value.tokenInfo?.also { json.put("tokenInfo", AppConstants.encodeNHToken(it)) }
        value.employeeInfo?.also { json.put("employeeInfo", AppConstants.encodeNHEmployeeInfo(it)) }
        value.authCode?.also { json.put("authCode", it) }
        value.userInfo?.also { json.put("userInfo", AppConstants.encodeNHUserInfo(it)) }
        value.isBind?.also { json.put("isBind", it) }
        json
    }
}

/**
 * Decodes an SMS login body. smsCode is the only required field, so text without a usable smsCode
 * decodes to null as a whole. isAutoRegister is read as an optional Boolean.
 */
fun AppConstants.JsonCodec.decodeNHLoginSmsP(jsonStr: String?): NHLoginSmsP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHLoginSmsP(
                mobilePhone = json.stringOrNull("mobilePhone"),
                mobileArea = json.stringOrNull("mobileArea"),
                smsCode = json.stringOrNull("smsCode") ?: throw NullPointerException("Decode failed: NHLoginSmsP.smsCode, tag: \"smsCode\""),
                mail = json.stringOrNull("mail"),
                isAutoRegister = json.booleanOrNull("isAutoRegister")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Mirror of the decoder: smsCode is always written and the four optional fields only when set.
 * Example: NHLoginSmsP(mobilePhone = "x", smsCode = "1") with the rest null encodes to an object
 * holding just the keys mobilePhone and smsCode.
 */
fun AppConstants.JsonCodec.encodeNHLoginSmsP(value: NHLoginSmsP?): JSONObject {
    return if (value == null) throw NullPointerException("NHLoginSmsP is null") else {
        val json = JSONObject()
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.smsCode.also { json.put("smsCode", it) }
        value.mail?.also { json.put("mail", it) }
        value.isAutoRegister?.also { json.put("isAutoRegister", it) }
        json
    }
}

/**
 * Decodes the reply of the delete check. Both flags are optional and no field is required, so "{}"
 * decodes to a model with both flags null rather than to null. A null result comes only from null,
 * empty or unparsable text.
 */
fun AppConstants.JsonCodec.decodeNHLogoffCheckResult(jsonStr: String?): NHLogoffCheckResult? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHLogoffCheckResult(
                exitFace = json.booleanOrNull("exitFace"),
                exitSmarthomeManagerApartments = json.booleanOrNull("exitSmarthomeManagerApartments")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Each flag is written only when known, so a model with both flags null encodes to an empty
 * object.
 */
fun AppConstants.JsonCodec.encodeNHLogoffCheckResult(value: NHLogoffCheckResult?): JSONObject {
    return if (value == null) throw NullPointerException("NHLogoffCheckResult is null") else {
        val json = JSONObject()
        value.exitFace?.also { json.put("exitFace", it) }
        value.exitSmarthomeManagerApartments?.also { json.put("exitSmarthomeManagerApartments", it) }
        json
    }
}

/**
 * Every field of NHLogoffP is optional and there is no required-field check, so a null result
 * comes only from null, empty or unparsable text.
 */
fun AppConstants.JsonCodec.decodeNHLogoffP(jsonStr: String?): NHLogoffP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHLogoffP(
                mobilePhone = json.stringOrNull("mobilePhone"),
                mail = json.stringOrNull("mail"),
                smsCode = json.stringOrNull("smsCode")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * All three keys are conditional, so an NHLogoffP with every field null encodes to "{}".
 */
fun AppConstants.JsonCodec.encodeNHLogoffP(value: NHLogoffP?): JSONObject {
    return if (value == null) throw NullPointerException("NHLogoffP is null") else {
        val json = JSONObject()
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.mail?.also { json.put("mail", it) }
        value.smsCode?.also { json.put("smsCode", it) }
        json
    }
}

/**
 * Both token and refreshToken are required. If either one is missing, the NullPointerException is
 * caught below and the whole pair decodes to null, so a half pair is never returned.
 */
fun AppConstants.JsonCodec.decodeNHRefreshTokenP(jsonStr: String?): NHRefreshTokenP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHRefreshTokenP(
                token = json.stringOrNull("token") ?: throw NullPointerException("Decode failed: NHRefreshTokenP.token, tag: \"token\""),
                refreshToken = json.stringOrNull("refreshToken") ?: throw NullPointerException("Decode failed: NHRefreshTokenP.refreshToken, tag: \"refreshToken\"")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Both strings are non-nullable and always written, so every refresh body carries both keys.
 */
fun AppConstants.JsonCodec.encodeNHRefreshTokenP(value: NHRefreshTokenP?): JSONObject {
    return if (value == null) throw NullPointerException("NHRefreshTokenP is null") else {
        val json = JSONObject()
        value.token.also { json.put("token", it) }
        value.refreshToken.also { json.put("refreshToken", it) }
        json
    }
}

/**
 * Follows the same required-pair rule as decodeNHRefreshTokenP, but yields the separate
 * NHRefreshTokenWithApiP type that refreshTokenWithApi sends.
 */
fun AppConstants.JsonCodec.decodeNHRefreshTokenWithApiP(jsonStr: String?): NHRefreshTokenWithApiP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHRefreshTokenWithApiP(
                token = json.stringOrNull("token") ?: throw NullPointerException("Decode failed: NHRefreshTokenWithApiP.token, tag: \"token\""),
                refreshToken = json.stringOrNull("refreshToken") ?: throw NullPointerException("Decode failed: NHRefreshTokenWithApiP.refreshToken, tag: \"refreshToken\"")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Writes both keys every time, the same way as encodeNHRefreshTokenP.
 */
fun AppConstants.JsonCodec.encodeNHRefreshTokenWithApiP(value: NHRefreshTokenWithApiP?): JSONObject {
    return if (value == null) throw NullPointerException("NHRefreshTokenWithApiP is null") else {
        val json = JSONObject()
        value.token.also { json.put("token", it) }
        value.refreshToken.also { json.put("refreshToken", it) }
        json
    }
}

/**
 * Every registration field is optional here. This decoder does not enforce which mix of phone,
 * mail, codes and password makes a valid registration.
 */
fun AppConstants.JsonCodec.decodeNHRegisterUserP(jsonStr: String?): NHRegisterUserP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHRegisterUserP(
                mobilePhone = json.stringOrNull("mobilePhone"),
                mobileArea = json.stringOrNull("mobileArea"),
                mail = json.stringOrNull("mail"),
                smsCode = json.stringOrNull("smsCode"),
                mailCode = json.stringOrNull("mailCode"),
                mobilePhoneCode = json.stringOrNull("mobilePhoneCode"),
                password = json.stringOrNull("password"),
                firstName = json.stringOrNull("firstName"),
                secondName = json.stringOrNull("secondName")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Writes only the registration fields that were supplied, so a phone registration and a mail
 * registration produce different key sets from this one function.
 */
fun AppConstants.JsonCodec.encodeNHRegisterUserP(value: NHRegisterUserP?): JSONObject {
    return if (value == null) throw NullPointerException("NHRegisterUserP is null") else {
        val json = JSONObject()
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.mail?.also { json.put("mail", it) }
        value.smsCode?.also { json.put("smsCode", it) }
        value.mailCode?.also { json.put("mailCode", it) }
        value.mobilePhoneCode?.also { json.put("mobilePhoneCode", it) }
        value.password?.also { json.put("password", it) }
        value.firstName?.also { json.put("firstName", it) }
        value.secondName?.also { json.put("secondName", it) }
        json
    }
}

/**
 * password is optional, so an object without it decodes to a model whose password is null rather
 * than to null.
 */
fun AppConstants.JsonCodec.decodeNHSetPasswordP(jsonStr: String?): NHSetPasswordP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHSetPasswordP(
                password = json.stringOrNull("password")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * An NHSetPasswordP with a null password encodes to an empty object, and _setPassword still sends
 * that as its body.
 */
fun AppConstants.JsonCodec.encodeNHSetPasswordP(value: NHSetPasswordP?): JSONObject {
    return if (value == null) throw NullPointerException("NHSetPasswordP is null") else {
        val json = JSONObject()
        value.password?.also { json.put("password", it) }
        json
    }
}

/**
 * All three profile fields are optional, and a missing key leaves only that field null.
 */
fun AppConstants.JsonCodec.decodeNHSetUserInfoP(jsonStr: String?): NHSetUserInfoP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHSetUserInfoP(
                nickName = json.stringOrNull("nickName"),
                avatar = json.stringOrNull("avatar"),
                avatarKey = json.stringOrNull("avatarKey")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Null fields are left out, so the body names only what the caller passed. Example:
 * setUserInfo(nickName = "a") sends just {"nickName":"a"} to the PUT on /users/info.
 */
fun AppConstants.JsonCodec.encodeNHSetUserInfoP(value: NHSetUserInfoP?): JSONObject {
    return if (value == null) throw NullPointerException("NHSetUserInfoP is null") else {
        val json = JSONObject()
        value.nickName?.also { json.put("nickName", it) }
        value.avatar?.also { json.put("avatar", it) }
        value.avatarKey?.also { json.put("avatarKey", it) }
        json
    }
}

/**
 * password is required, while email, mobileArea and mobilePhone are optional. A body without
 * password decodes to null.
 */
fun AppConstants.JsonCodec.decodeNHUsersAuthenticationP(jsonStr: String?): NHUsersAuthenticationP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHUsersAuthenticationP(
                email = json.stringOrNull("email"),
                mobileArea = json.stringOrNull("mobileArea"),
                mobilePhone = json.stringOrNull("mobilePhone"),
                password = json.stringOrNull("password") ?: throw NullPointerException("Decode failed: NHUsersAuthenticationP.password, tag: \"password\"")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * password is always written; the three identifiers are written only when set.
 */
fun AppConstants.JsonCodec.encodeNHUsersAuthenticationP(value: NHUsersAuthenticationP?): JSONObject {
    return if (value == null) throw NullPointerException("NHUsersAuthenticationP is null") else {
        val json = JSONObject()
        value.email?.also { json.put("email", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.password.also { json.put("password", it) }
        json
    }
}

/**
 * smsCode is the required field; mail, mobileArea and mobilePhone may be absent.
 */
fun AppConstants.JsonCodec.decodeNHUsersBindP(jsonStr: String?): NHUsersBindP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHUsersBindP(
                mail = json.stringOrNull("mail"),
                mobileArea = json.stringOrNull("mobileArea"),
                mobilePhone = json.stringOrNull("mobilePhone"),
                smsCode = json.stringOrNull("smsCode") ?: throw NullPointerException("Decode failed: NHUsersBindP.smsCode, tag: \"smsCode\"")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * smsCode is always written; the rest are conditional.
 */
fun AppConstants.JsonCodec.encodeNHUsersBindP(value: NHUsersBindP?): JSONObject {
    return if (value == null) throw NullPointerException("NHUsersBindP is null") else {
        val json = JSONObject()
        value.mail?.also { json.put("mail", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.smsCode.also { json.put("smsCode", it) }
        json
    }
}

/**
 * type is read as text and mapped through decodeNHVerifyType. An unmapped code such as "4", or a
 * non-numeric value, gives a null type rather than a failed decode, because type is optional in
 * this model.
 */
fun AppConstants.JsonCodec.decodeNHVerifySmsCodeP(jsonStr: String?): NHVerifySmsCodeP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHVerifySmsCodeP(
                mobilePhone = json.stringOrNull("mobilePhone"),
                mobileArea = json.stringOrNull("mobileArea"),
                type = decodeNHVerifyType(if (json.has("type") && !json.isNull("type")) json.getString("type") else null),
                smsCode = json.stringOrNull("smsCode"),
                mail = json.stringOrNull("mail")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * type is turned back into its integer code with encodeNHVerifyType. The other fields are written
 * only when set.
 */
fun AppConstants.JsonCodec.encodeNHVerifySmsCodeP(value: NHVerifySmsCodeP?): JSONObject {
    return if (value == null) throw NullPointerException("NHVerifySmsCodeP is null") else {
        val json = JSONObject()
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.type?.also { json.put("type", AppConstants.encodeNHVerifyType(it)) }
        value.smsCode?.also { json.put("smsCode", it) }
        value.mail?.also { json.put("mail", it) }
        json
    }
}

/**
 * Both fields are optional, so any parsable object yields a model.
 */
fun AppConstants.JsonCodec.decodeNHGetSensitiveDataP(jsonStr: String?): NHGetSensitiveDataP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHGetSensitiveDataP(
                mobilePhone = json.stringOrNull("mobilePhone"),
                mail = json.stringOrNull("mail")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun AppConstants.JsonCodec.encodeNHGetSensitiveDataP(value: NHGetSensitiveDataP?): JSONObject {
    return if (value == null) throw NullPointerException("NHGetSensitiveDataP is null") else {
        val json = JSONObject()
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.mail?.also { json.put("mail", it) }
        json
    }
}

/**
 * Unlike in decodeNHVerifySmsCodeP, type is required here. An unknown or missing code maps to
 * null, the elvis operator throws, and the whole request decodes to null. Example: {"type":"4"}
 * matches no branch in decodeNHVerifyType, so the result is null.
 */
fun AppConstants.JsonCodec.decodeNHGetSmsCodeP(jsonStr: String?): NHGetSmsCodeP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHGetSmsCodeP(
                mobilePhone = json.stringOrNull("mobilePhone"),
                mobileArea = json.stringOrNull("mobileArea"),
                mail = json.stringOrNull("mail"),
                type = decodeNHVerifyType(if (json.has("type") && !json.isNull("type")) json.getString("type") else null) ?: throw NullPointerException("Decode failed: NHGetSmsCodeP.type, tag: \"type\""),
                qrcodeContent = json.stringOrNull("qrcodeContent"),
                sn = json.stringOrNull("sn")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * type is non-nullable in the model and is always written as its integer code. qrcodeContent and
 * sn are added only when supplied.
 */
fun AppConstants.JsonCodec.encodeNHGetSmsCodeP(value: NHGetSmsCodeP?): JSONObject {
    return if (value == null) throw NullPointerException("NHGetSmsCodeP is null") else {
        val json = JSONObject()
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.mail?.also { json.put("mail", it) }
        // For the listed types the code is a plain Int, for example Register gives 0 and
        // ModifyPhone gives 6.
        value.type.also { json.put("type", AppConstants.encodeNHVerifyType(it)) }
        value.qrcodeContent?.also { json.put("qrcodeContent", it) }
        value.sn?.also { json.put("sn", it) }
        json
    }
}

/**
 * password is required; the phone, area, mail and token fields are optional.
 */
fun AppConstants.JsonCodec.decodeNHForgetPasswordP(jsonStr: String?): NHForgetPasswordP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHForgetPasswordP(
                mobilePhone = json.stringOrNull("mobilePhone"),
                mobileArea = json.stringOrNull("mobileArea"),
                mail = json.stringOrNull("mail"),
                password = json.stringOrNull("password") ?: throw NullPointerException("Decode failed: NHForgetPasswordP.password, tag: \"password\""),
                token = json.stringOrNull("token")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * password is always written; token and the contact fields only when non-null.
 */
fun AppConstants.JsonCodec.encodeNHForgetPasswordP(value: NHForgetPasswordP?): JSONObject {
    return if (value == null) throw NullPointerException("NHForgetPasswordP is null") else {
        val json = JSONObject()
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.mail?.also { json.put("mail", it) }
        value.password.also { json.put("password", it) }
        value.token?.also { json.put("token", it) }
        json
    }
}

/**
 * All three passwords are required, and any one missing makes the whole decode null. Nothing here
 * checks that newPassword equals confirmNewPassword.
 */
fun AppConstants.JsonCodec.decodeNHChangePasswordP(jsonStr: String?): NHChangePasswordP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHChangePasswordP(
                oldPassword = json.stringOrNull("oldPassword") ?: throw NullPointerException("Decode failed: NHChangePasswordP.oldPassword, tag: \"oldPassword\""),
                newPassword = json.stringOrNull("newPassword") ?: throw NullPointerException("Decode failed: NHChangePasswordP.newPassword, tag: \"newPassword\""),
                confirmNewPassword = json.stringOrNull("confirmNewPassword") ?: throw NullPointerException("Decode failed: NHChangePasswordP.confirmNewPassword, tag: \"confirmNewPassword\"")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * All three fields are non-nullable and always written, in the order old, new, confirm.
 */
fun AppConstants.JsonCodec.encodeNHChangePasswordP(value: NHChangePasswordP?): JSONObject {
    return if (value == null) throw NullPointerException("NHChangePasswordP is null") else {
        val json = JSONObject()
        value.oldPassword.also { json.put("oldPassword", it) }
        value.newPassword.also { json.put("newPassword", it) }
        value.confirmNewPassword.also { json.put("confirmNewPassword", it) }
        json
    }
}

/**
 * mobilePhone and smsCode are required and mobileArea is optional. Missing either required field
 * gives null.
 */
fun AppConstants.JsonCodec.decodeNHIdentifyMobilePhoneP(jsonStr: String?): NHIdentifyMobilePhoneP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHIdentifyMobilePhoneP(
                mobilePhone = json.stringOrNull("mobilePhone") ?: throw NullPointerException("Decode failed: NHIdentifyMobilePhoneP.mobilePhone, tag: \"mobilePhone\""),
                mobileArea = json.stringOrNull("mobileArea"),
                smsCode = json.stringOrNull("smsCode") ?: throw NullPointerException("Decode failed: NHIdentifyMobilePhoneP.smsCode, tag: \"smsCode\"")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * mobilePhone and smsCode are always written; mobileArea only when set.
 */
fun AppConstants.JsonCodec.encodeNHIdentifyMobilePhoneP(value: NHIdentifyMobilePhoneP?): JSONObject {
    return if (value == null) throw NullPointerException("NHIdentifyMobilePhoneP is null") else {
        val json = JSONObject()
        value.mobilePhone.also { json.put("mobilePhone", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.smsCode.also { json.put("smsCode", it) }
        json
    }
}

/**
 * Decodes the sensitive-data reply. data, mail and mobilePhone are all optional, so "{}" gives an
 * all-null model.
 */
fun AppConstants.JsonCodec.decodeNHSensitive(jsonStr: String?): NHSensitive? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHSensitive(
                data = json.stringOrNull("data"),
                mail = json.stringOrNull("mail"),
                mobilePhone = json.stringOrNull("mobilePhone")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Each of the three fields is written only when non-null.
 */
fun AppConstants.JsonCodec.encodeNHSensitive(value: NHSensitive?): JSONObject {
    return if (value == null) throw NullPointerException("NHSensitive is null") else {
        val json = JSONObject()
        value.data?.also { json.put("data", it) }
        value.mail?.also { json.put("mail", it) }
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        json
    }
}

/**
 * All five fields are optional. Which of code, smsCode and token a bind needs is not checked here.
 */
fun AppConstants.JsonCodec.decodeNHWechatBindP(jsonStr: String?): NHWechatBindP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHWechatBindP(
                mobilePhone = json.stringOrNull("mobilePhone"),
                mobileArea = json.stringOrNull("mobileArea"),
                code = json.stringOrNull("code"),
                smsCode = json.stringOrNull("smsCode"),
                token = json.stringOrNull("token")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun AppConstants.JsonCodec.encodeNHWechatBindP(value: NHWechatBindP?): JSONObject {
    return if (value == null) throw NullPointerException("NHWechatBindP is null") else {
        val json = JSONObject()
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.code?.also { json.put("code", it) }
        value.smsCode?.also { json.put("smsCode", it) }
        value.token?.also { json.put("token", it) }
        json
    }
}

/**
 * code is the only field and it is required, so an object without it decodes to null.
 */
fun AppConstants.JsonCodec.decodeNHWechatLoginP(jsonStr: String?): NHWechatLoginP? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHWechatLoginP(
                code = json.stringOrNull("code") ?: throw NullPointerException("Decode failed: NHWechatLoginP.code, tag: \"code\"")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun AppConstants.JsonCodec.encodeNHWechatLoginP(value: NHWechatLoginP?): JSONObject {
    return if (value == null) throw NullPointerException("NHWechatLoginP is null") else {
        val json = JSONObject()
        value.code.also { json.put("code", it) }
        json
    }
}

/**
 * Decodes token info. expireTime, createTime and refreshTokenExpireTime are read with longOrNull,
 * while NHEmployeeInfo reads its time fields with intOrNull. Every field is optional, so "{}"
 * yields a token with all fields null.
 */
fun AppConstants.JsonCodec.decodeNHToken(jsonStr: String?): NHToken? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHToken(
                token = json.stringOrNull("token"),
                expireTime = json.longOrNull("expireTime"),
                createTime = json.longOrNull("createTime"),
                refreshToken = json.stringOrNull("refreshToken"),
                refreshTokenExpireTime = json.longOrNull("refreshTokenExpireTime")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Writes only the known fields, so a round trip through decodeNHToken keeps absent fields absent.
 */
fun AppConstants.JsonCodec.encodeNHToken(value: NHToken?): JSONObject {
    return if (value == null) throw NullPointerException("NHToken is null") else {
        val json = JSONObject()
        value.token?.also { json.put("token", it) }
        value.expireTime?.also { json.put("expireTime", it) }
        value.createTime?.also { json.put("createTime", it) }
        value.refreshToken?.also { json.put("refreshToken", it) }
        value.refreshTokenExpireTime?.also { json.put("refreshTokenExpireTime", it) }
        json
    }
}

/**
 * Decodes employee details. gender goes through decodeNHGender, so a code other than 0 or 1 leaves
 * gender null while the rest still decodes. type, age, enable, createdTime, lastModificationTime
 * and optlock are read with intOrNull.
 */
fun AppConstants.JsonCodec.decodeNHEmployeeInfo(jsonStr: String?): NHEmployeeInfo? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHEmployeeInfo(
                id = json.stringOrNull("id"),
                name = json.stringOrNull("name"),
                nickName = json.stringOrNull("nickName"),
                firstName = json.stringOrNull("firstName"),
                secondName = json.stringOrNull("secondName"),
                account = json.stringOrNull("account"),
                firstLoginResetPassword = json.booleanOrNull("firstLoginResetPassword"),
                isFirstLogin = json.booleanOrNull("isFirstLogin"),
                organizationId = json.stringOrNull("organizationId"),
                type = json.intOrNull("type"),
                jobNumber = json.stringOrNull("jobNumber"),
                gender = decodeNHGender(if (json.has("gender") && !json.isNull("gender")) json.getString("gender") else null),
                age = json.intOrNull("age"),
                avatarKey = json.stringOrNull("avatarKey"),
                email = json.stringOrNull("email"),
                mail = json.stringOrNull("mail"),
                mobilePhone = json.stringOrNull("mobilePhone"),
                enable = json.intOrNull("enable"),
                createdTime = json.intOrNull("createdTime"),
                lastModificationTime = json.intOrNull("lastModificationTime"),
                createUser = json.stringOrNull("createUser"),
                updateUser = json.stringOrNull("updateUser"),
                customerId = json.stringOrNull("customerId"),
                optlock = json.intOrNull("optlock")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Field-by-field mirror of decodeNHEmployeeInfo. gender is written as its integer code, the other
 * fields as raw values, and null fields are left out.
 */
fun AppConstants.JsonCodec.encodeNHEmployeeInfo(value: NHEmployeeInfo?): JSONObject {
    return if (value == null) throw NullPointerException("NHEmployeeInfo is null") else {
        val json = JSONObject()
        value.id?.also { json.put("id", it) }
        value.name?.also { json.put("name", it) }
        value.nickName?.also { json.put("nickName", it) }
        value.firstName?.also { json.put("firstName", it) }
        value.secondName?.also { json.put("secondName", it) }
        value.account?.also { json.put("account", it) }
        value.firstLoginResetPassword?.also { json.put("firstLoginResetPassword", it) }
        value.isFirstLogin?.also { json.put("isFirstLogin", it) }
        value.organizationId?.also { json.put("organizationId", it) }
        value.type?.also { json.put("type", it) }
        value.jobNumber?.also { json.put("jobNumber", it) }
        value.gender?.also { json.put("gender", AppConstants.encodeNHGender(it)) }
        value.age?.also { json.put("age", it) }
        value.avatarKey?.also { json.put("avatarKey", it) }
        value.email?.also { json.put("email", it) }
        value.mail?.also { json.put("mail", it) }
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.enable?.also { json.put("enable", it) }
        value.createdTime?.also { json.put("createdTime", it) }
        value.lastModificationTime?.also { json.put("lastModificationTime", it) }
        value.createUser?.also { json.put("createUser", it) }
        value.updateUser?.also { json.put("updateUser", it) }
        value.customerId?.also { json.put("customerId", it) }
        value.optlock?.also { json.put("optlock", it) }
        json
    }
}

/**
 * Decodes the user profile. gender, certificateType and isAuthentication each go through an enum
 * decoder, which turns an unmapped or non-numeric code into null for that field alone instead of
 * failing the whole profile. faceUpdateTime is read with longOrNull.
 */
fun AppConstants.JsonCodec.decodeNHUserInfo(jsonStr: String?): NHUserInfo? {
    return try {
        if (jsonStr == null || jsonStr.isEmpty())
            null
        else {
            val json = JSONObject(jsonStr)
            NHUserInfo(
                id = json.stringOrNull("id"),
                dataCenterUserId = json.stringOrNull("dataCenterUserId"),
                loginName = json.stringOrNull("loginName"),
                mobileArea = json.stringOrNull("mobileArea"),
                mobilePhone = json.stringOrNull("mobilePhone"),
                mail = json.stringOrNull("mail"),
                nickName = json.stringOrNull("nickName"),
                name = json.stringOrNull("name"),
                firstName = json.stringOrNull("firstName"),
                secondName = json.stringOrNull("secondName"),
                isFirstLogin = json.booleanOrNull("isFirstLogin"),
                avatar = json.stringOrNull("avatar"),
                avatarKey = json.stringOrNull("avatarKey"),
                gender = decodeNHGender(if (json.has("gender") && !json.isNull("gender")) json.getString("gender") else null),
                birthday = json.stringOrNull("birthday"),
                isRegister = json.booleanOrNull("isRegister"),
                age = json.intOrNull("age"),
                faceImageKey = json.stringOrNull("faceImageKey"),
                faceMd5 = json.stringOrNull("faceMd5"),
                faceSource = json.stringOrNull("faceSource"),
                faceUrl = json.stringOrNull("faceUrl"),
                faceUpdateTime = json.longOrNull("faceUpdateTime"),
                password = json.stringOrNull("password"),
                certificateNumber = json.stringOrNull("certificateNumber"),
                certificateNumberEncrypt = json.stringOrNull("certificateNumberEncrypt"),
                certificateType = decodeNHCertificateType(if (json.has("certificateType") && !json.isNull("certificateType")) json.getString("certificateType") else null),
                isAuthentication = decodeNHBoolEnum(if (json.has("isAuthentication") && !json.isNull("isAuthentication")) json.getString("isAuthentication") else null),
                wechatAppletOpenid = json.stringOrNull("wechatAppletOpenid"),
                wechatOpenid = json.stringOrNull("wechatOpenid"),
                appleOpenid = json.stringOrNull("appleOpenid"),
                needResetPassword = json.booleanOrNull("needResetPassword")
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Mirror of decodeNHUserInfo. The three enum fields are written as codes from encodeNHGender,
 * encodeNHCertificateType and encodeNHBoolEnum; every other non-null field is written as is.
 */
fun AppConstants.JsonCodec.encodeNHUserInfo(value: NHUserInfo?): JSONObject {
    return if (value == null) throw NullPointerException("NHUserInfo is null") else {
        val json = JSONObject()
        value.id?.also { json.put("id", it) }
        value.dataCenterUserId?.also { json.put("dataCenterUserId", it) }
        value.loginName?.also { json.put("loginName", it) }
        value.mobileArea?.also { json.put("mobileArea", it) }
        value.mobilePhone?.also { json.put("mobilePhone", it) }
        value.mail?.also { json.put("mail", it) }
        value.nickName?.also { json.put("nickName", it) }
        value.name?.also { json.put("name", it) }
        value.firstName?.also { json.put("firstName", it) }
        value.secondName?.also { json.put("secondName", it) }
        value.isFirstLogin?.also { json.put("isFirstLogin", it) }
        value.avatar?.also { json.put("avatar", it) }
        value.avatarKey?.also { json.put("avatarKey", it) }
        value.gender?.also { json.put("gender", AppConstants.encodeNHGender(it)) }
        value.birthday?.also { json.put("birthday", it) }
        value.isRegister?.also { json.put("isRegister", it) }
        value.age?.also { json.put("age", it) }
        value.faceImageKey?.also { json.put("faceImageKey", it) }
        value.faceMd5?.also { json.put("faceMd5", it) }
        value.faceSource?.also { json.put("faceSource", it) }
        value.faceUrl?.also { json.put("faceUrl", it) }
        value.faceUpdateTime?.also { json.put("faceUpdateTime", it) }
        value.password?.also { json.put("password", it) }
        value.certificateNumber?.also { json.put("certificateNumber", it) }
        value.certificateNumberEncrypt?.also { json.put("certificateNumberEncrypt", it) }
        value.certificateType?.also { json.put("certificateType", AppConstants.encodeNHCertificateType(it)) }
        value.isAuthentication?.also { json.put("isAuthentication", AppConstants.encodeNHBoolEnum(it)) }
        value.wechatAppletOpenid?.also { json.put("wechatAppletOpenid", it) }
        value.wechatOpenid?.also { json.put("wechatOpenid", it) }
        value.appleOpenid?.also { json.put("appleOpenid", it) }
        value.needResetPassword?.also { json.put("needResetPassword", it) }
        json
    }
}

/**
 * Parses the text as an integer and maps 0 to Male and 1 to Female. Null text makes str?.toInt()
 * null, which falls to else. Text that is not an integer, such as "1.0" or "M", makes toInt throw
 * NumberFormatException, and the catch turns that into null.
 */
fun AppConstants.JsonCodec.decodeNHGender(str: String?): NHGender? {
    return try {
        when (str?.toInt()) {
            0 -> NHGender.Male
            1 -> NHGender.Female
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Inverse of decodeNHGender, so encoding Male gives 0 and decoding "0" gives Male again. The same
 * round trip holds for Female.
 */
fun AppConstants.JsonCodec.encodeNHGender(value: NHGender?): Int? {
    return when (value) {
        NHGender.Male -> 0
        NHGender.Female -> 1
        else -> null
    }
}

/**
 * Maps 1, 2 and 3 to CN, EN and CN_TW. 0 and every other number fall to else and give null, and
 * non-numeric text is caught and also gives null.
 */
fun AppConstants.JsonCodec.decodeNHCertificateType(str: String?): NHCertificateType? {
    return try {
        when (str?.toInt()) {
            1 -> NHCertificateType.CN
            2 -> NHCertificateType.EN
            3 -> NHCertificateType.CN_TW
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Inverse of decodeNHCertificateType, so each listed type round-trips through its code.
 */
fun AppConstants.JsonCodec.encodeNHCertificateType(value: NHCertificateType?): Int? {
    return when (value) {
        NHCertificateType.CN -> 1
        NHCertificateType.EN -> 2
        NHCertificateType.CN_TW -> 3
        else -> null
    }
}

/**
 * Maps integer codes to NHVerifyType. The codes are not contiguous: 4, 8 to 14, 18 to 23 and
 * anything above 24 match no branch and give null. BindByEmail's 24 is listed before 15, but
 * branch order has no effect because every value is distinct.
 */
fun AppConstants.JsonCodec.decodeNHVerifyType(str: String?): NHVerifyType? {
    return try {
        when (str?.toInt()) {
            0 -> NHVerifyType.Register
            1 -> NHVerifyType.Forget
            2 -> NHVerifyType.Login
            3 -> NHVerifyType.Invite
            5 -> NHVerifyType.Certificate
            6 -> NHVerifyType.ModifyPhone
            7 -> NHVerifyType.Face
            24 -> NHVerifyType.BindByEmail
            15 -> NHVerifyType.Logoff
            16 -> NHVerifyType.Bind
            17 -> NHVerifyType.BindApple
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Inverse of decodeNHVerifyType, listed in ascending code order. Example: Logoff gives 15 and
 * decodeNHVerifyType("15") gives Logoff, so each listed value round-trips.
 */
fun AppConstants.JsonCodec.encodeNHVerifyType(value: NHVerifyType?): Int? {
    return when (value) {
        NHVerifyType.Register -> 0
        NHVerifyType.Forget -> 1
        NHVerifyType.Login -> 2
        NHVerifyType.Invite -> 3
        NHVerifyType.Certificate -> 5
        NHVerifyType.ModifyPhone -> 6
        NHVerifyType.Face -> 7
        NHVerifyType.Logoff -> 15
        NHVerifyType.Bind -> 16
        NHVerifyType.BindApple -> 17
        NHVerifyType.BindByEmail -> 24
        else -> null
    }
}

/**
 * Reads the current user's profile with a GET on /users/info in the Saas catalogue, sending no
 * body. The parser lambda passes the reply to decodeNHUserInfo, which returns null rather than
 * throwing on bad input.
 */
fun AppStore.AppStoreSession.getUserInfo(): Observable<Any> {
    return this.apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.GET,
        path = "/users/info",
        parser = { AppConstants.decodeNHUserInfo(it) }
    )
}

/**
 * Log in with a password
 */
fun AppStore.AppStoreSession.login(loginName: String? = null, mobileArea: String? = null, mobilePhone: String? = null, password: String): Observable<Any> {
    // Packs the arguments into NHLoginP and defers to _login. password is a required parameter,
    // matching the model's non-null password, while the caller chooses whether to identify by
    // loginName or by phone.
    return AppStore._login(NHLoginP(loginName = loginName, mobileArea = mobileArea, mobilePhone = mobilePhone, password = password))
}

/**
 * Set password
 */
fun AppStore.AppStoreSession.setPassword(password: String? = null): Observable<Any> {
    // password defaults to null, so calling with no argument sends an empty object to
    // /users/password:set.
    return AppStore._setPassword(NHSetPasswordP(password = password))
}

/**
 * Set user information
 */
fun AppStore.AppStoreSession.setUserInfo(nickName: String? = null, avatar: String? = null, avatarKey: String? = null): Observable<Any> {
    // Only the supplied profile fields reach the body; the rest are omitted by
    // encodeNHSetUserInfoP.
    return AppStore._setUserInfo(NHSetUserInfoP(nickName = nickName, avatar = avatar, avatarKey = avatarKey))
}

/**
 * 用户身份认证
 */
fun AppStore.AppStoreSession.usersAuthentication(email: String? = null, mobileArea: String? = null, mobilePhone: String? = null, password: String): Observable<Any> {
    // password is required, like the model's field. _usersAuthentication posts the body without a
    // parser.
    return AppStore._usersAuthentication(NHUsersAuthenticationP(email = email, mobileArea = mobileArea, mobilePhone = mobilePhone, password = password))
}

/**
 * 用户绑定手机/邮箱
 */
fun AppStore.AppStoreSession.usersBind(mail: String? = null, mobileArea: String? = null, mobilePhone: String? = null, smsCode: String): Observable<Any> {
    // smsCode is required. The reply is parsed by _usersBind as an NHLoginResult, the same shape
    // as a login reply.
    return AppStore._usersBind(NHUsersBindP(mail = mail, mobileArea = mobileArea, mobilePhone = mobilePhone, smsCode = smsCode))
}

/**
 * Verify an SMS code
 */
fun AppStore.AppStoreSession.verifySmsCode(mobilePhone: String? = null, mobileArea: String? = null, type: NHVerifyType? = null, smsCode: String? = null, mail: String? = null): Observable<Any> {
    // Every argument is optional. _verifySmsCode parses the reply as an NHToken.
    return AppStore._verifySmsCode(NHVerifySmsCodeP(mobilePhone = mobilePhone, mobileArea = mobileArea, type = type, smsCode = smsCode, mail = mail))
}

/**
 * Check whether the account can be permanently deleted
 */
fun AppStore.AppStoreSession.logoffCheck(): Observable<Any> {
    // Posts to /users/delete/check with no body and parses the reply into NHLogoffCheckResult. A
    // reply of "{}" gives a result with both flags null.
    return this.apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/delete/check",
        parser = { AppConstants.decodeNHLogoffCheckResult(it) }
    )
}

/**
 * 完全注销账户
 */
fun AppStore.AppStoreSession.logoff(mobilePhone: String? = null, mail: String? = null, smsCode: String? = null): Observable<Any> {
    // Only the fields provided are sent to /users/delete, and no reply model is decoded.
    return AppStore._logoff(NHLogoffP(mobilePhone = mobilePhone, mail = mail, smsCode = smsCode))
}

/**
 * Get user verification code
 */
fun AppStore.AppStoreSession.getSmsCode(mobilePhone: String? = null, mobileArea: String? = null, mail: String? = null, type: NHVerifyType, qrcodeContent: String? = null, sn: String? = null): Observable<Any> {
    // type is a required parameter, since encodeNHGetSmsCodeP always writes its code and
    // decodeNHGetSmsCodeP rejects a missing one.
    return AppStore._getSmsCode(NHGetSmsCodeP(mobilePhone = mobilePhone, mobileArea = mobileArea, mail = mail, type = type, qrcodeContent = qrcodeContent, sn = sn))
}

/**
 * Obtain sensitive data
 */
fun AppStore.AppStoreSession.getSensitiveData(mobilePhone: String? = null, mail: String? = null): Observable<Any> {
    // Defers to _getSensitiveData, whose reply is decoded into NHSensitive.
    return AppStore._getSensitiveData(NHGetSensitiveDataP(mobilePhone = mobilePhone, mail = mail))
}

/**
 * 忘记密码
 */
fun AppStore.AppStoreSession.forgetPassword(mobilePhone: String? = null, mobileArea: String? = null, mail: String? = null, password: String, token: String? = null): Observable<Any> {
    // password is required; token and the contact fields are optional and are omitted when null.
    return AppStore._forgetPassword(NHForgetPasswordP(mobilePhone = mobilePhone, mobileArea = mobileArea, mail = mail, password = password, token = token))
}

/**
 * Change password
 */
fun AppStore.AppStoreSession.changePassword(oldPassword: String, newPassword: String, confirmNewPassword: String): Observable<Any> {
    // All three passwords are required and sent together in one PUT. Nothing on this side checks
    // that newPassword and confirmNewPassword are equal.
    return AppStore._changePassword(NHChangePasswordP(oldPassword = oldPassword, newPassword = newPassword, confirmNewPassword = confirmNewPassword))
}

/**
 * Change the mobile phone number
 */
fun AppStore.AppStoreSession.identifyMobilePhone(mobilePhone: String, mobileArea: String? = null, smsCode: String): Observable<Any> {
    // mobilePhone and smsCode are required, matching the non-null fields of
    // NHIdentifyMobilePhoneP.
    return AppStore._identifyMobilePhone(NHIdentifyMobilePhoneP(mobilePhone = mobilePhone, mobileArea = mobileArea, smsCode = smsCode))
}

/**
 * Users log out
 */
fun AppStore.AppStoreSession.logout(): Observable<Any> {
    // Posts to /users/logout with no body and no parser, so no reply model is decoded.
    return this.apiClient().requestObservable(catalogue = ApiCatalogue.Saas, method = HttpMethod.POST, path = "/users/logout")
}

/**
 * SaaS refresh token
 */
fun AppStore.AppStoreSession.refreshToken(token: String, refreshToken: String): Observable<Any> {
    // Sends the token pair to /token/refresh. The reply is parsed as a fresh NHToken.
    return AppStore._refreshToken(NHRefreshTokenP(token = token, refreshToken = refreshToken))
}

/**
 * API project refresh token
 */
fun AppStore.AppStoreSession.refreshTokenWithApi(token: String, refreshToken: String): Observable<Any> {
    // Sends the same kind of pair as refreshToken, but to /api/token/refresh, using
    // NHRefreshTokenWithApiP.
    return AppStore._refreshTokenWithApi(NHRefreshTokenWithApiP(token = token, refreshToken = refreshToken))
}

/**
 * 用户注册
 */
fun AppStore.AppStoreSession.registerUser(mobilePhone: String? = null, mobileArea: String? = null, mail: String? = null, smsCode: String? = null, mailCode: String? = null, mobilePhoneCode: String? = null, password: String? = null, firstName: String? = null, secondName: String? = null): Observable<Any> {
    // Every field is optional. The registration reply is parsed as an NHLoginResult by
    // _registerUser.
    return AppStore._registerUser(NHRegisterUserP(mobilePhone = mobilePhone, mobileArea = mobileArea, mail = mail, smsCode = smsCode, mailCode = mailCode, mobilePhoneCode = mobilePhoneCode, password = password, firstName = firstName, secondName = secondName))
}

/**
 * Log in with an SMS code
 */
fun AppStore.AppStoreSession.loginSms(mobilePhone: String? = null, mobileArea: String? = null, smsCode: String, mail: String? = null, isAutoRegister: Boolean? = null): Observable<Any> {
    // smsCode is required. isAutoRegister is sent only when non-null, so leaving it out omits the
    // key entirely.
    return AppStore._loginSms(NHLoginSmsP(mobilePhone = mobilePhone, mobileArea = mobileArea, smsCode = smsCode, mail = mail, isAutoRegister = isAutoRegister))
}

/**
 * 微信绑定
 */
fun AppStore.AppStoreSession.wechatBind(mobilePhone: String? = null, mobileArea: String? = null, code: String? = null, smsCode: String? = null, token: String? = null): Observable<Any> {
    // Every field is optional, and the reply is parsed as an NHLoginResult.
    return AppStore._wechatBind(NHWechatBindP(mobilePhone = mobilePhone, mobileArea = mobileArea, code = code, smsCode = smsCode, token = token))
}

/**
 * 微信登陆
 */
fun AppStore.AppStoreSession.wechatLogin(code: String): Observable<Any> {
    // code is required, and the reply is parsed as an NHLoginResult like the other login paths.
    return AppStore._wechatLogin(NHWechatLoginP(code = code))
}

/**
 * 微信解绑
 */
fun AppStore.AppStoreSession.wechatUnbind(): Observable<Any> {
    // Posts to /users/wechat:unbind with no body and no parser.
    return this.apiClient().requestObservable(catalogue = ApiCatalogue.Saas, method = HttpMethod.POST, path = "/users/wechat:unbind")
}

/**
 * Sends a PUT whose body is the encoded model turned to text with toString(). No parser is given,
 * so no reply model is decoded.
 */
private fun AppStore.AppStoreSession._changePassword(p: NHChangePasswordP): Observable<Any> {
    return apiClient().requestObservable(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.PUT,
        path = "/users/password",
        body = AppConstants.encodeNHChangePasswordP(p).toString()
    )
}

/**
 * Posts the refresh pair to /token/refresh and decodes the reply with decodeNHToken.
 */
private fun AppStore.AppStoreSession._refreshToken(p: NHRefreshTokenP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/token/refresh",
        body = AppConstants.encodeNHRefreshTokenP(p).toString(),
        parser = { AppConstants.decodeNHToken(it) }
    )
}

/**
 * Posts the verification body and decodes the reply as an NHToken rather than as a login result.
 */
private fun AppStore.AppStoreSession._verifySmsCode(p: NHVerifySmsCodeP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/smsCode/verify",
        body = AppConstants.encodeNHVerifySmsCodeP(p).toString(),
        parser = { AppConstants.decodeNHToken(it) }
    )
}

/**
 * Sends a PUT to /users/changePhone carrying the phone, optional area and code, with no parser.
 */
private fun AppStore.AppStoreSession._identifyMobilePhone(p: NHIdentifyMobilePhoneP): Observable<Any> {
    return apiClient().requestObservable(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.PUT,
        path = "/users/changePhone",
        body = AppConstants.encodeNHIdentifyMobilePhoneP(p).toString()
    )
}

/**
 * Posts the encoded NHLogoffP to /users/delete; only success or failure of the call reaches the
 * caller.
 */
private fun AppStore.AppStoreSession._logoff(p: NHLogoffP): Observable<Any> {
    return apiClient().requestObservable(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/delete",
        body = AppConstants.encodeNHLogoffP(p).toString()
    )
}

/**
 * Posts to /users/smsCode with no parser, so no reply model is decoded.
 */
private fun AppStore.AppStoreSession._getSmsCode(p: NHGetSmsCodeP): Observable<Any> {
    return apiClient().requestObservable(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/smsCode",
        body = AppConstants.encodeNHGetSmsCodeP(p).toString()
    )
}

/**
 * A GET request that still passes the encoded phone and mail as body text. The reply is decoded
 * with decodeNHSensitive.
 */
private fun AppStore.AppStoreSession._getSensitiveData(p: NHGetSensitiveDataP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.GET,
        path = "/users/sensitivedata",
        body = AppConstants.encodeNHGetSensitiveDataP(p).toString(),
        parser = { AppConstants.decodeNHSensitive(it) }
    )
}

/**
 * Posts the new password and contact fields to /users/forgetPassword, with no parser.
 */
private fun AppStore.AppStoreSession._forgetPassword(p: NHForgetPasswordP): Observable<Any> {
    return apiClient().requestObservable(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/forgetPassword",
        body = AppConstants.encodeNHForgetPasswordP(p).toString()
    )
}

/**
 * The login reply is decoded with decodeNHLoginResult, so its token, employee and user parts each
 * decode on their own, as described at that decoder.
 */
private fun AppStore.AppStoreSession._login(p: NHLoginP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/login",
        body = AppConstants.encodeNHLoginP(p).toString(),
        parser = { AppConstants.decodeNHLoginResult(it) }
    )
}

/**
 * Same reply handling as _login, but the body comes from encodeNHLoginSmsP and goes to
 * /users/loginSms.
 */
private fun AppStore.AppStoreSession._loginSms(p: NHLoginSmsP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/loginSms",
        body = AppConstants.encodeNHLoginSmsP(p).toString(),
        parser = { AppConstants.decodeNHLoginResult(it) }
    )
}

/**
 * Posts to /api/token/refresh and decodes the reply as an NHToken, as _refreshToken does for its
 * own path.
 */
private fun AppStore.AppStoreSession._refreshTokenWithApi(p: NHRefreshTokenWithApiP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/api/token/refresh",
        body = AppConstants.encodeNHRefreshTokenWithApiP(p).toString(),
        parser = { AppConstants.decodeNHToken(it) }
    )
}

/**
 * Posts the registration body and decodes the reply as an NHLoginResult.
 */
private fun AppStore.AppStoreSession._registerUser(p: NHRegisterUserP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/register",
        body = AppConstants.encodeNHRegisterUserP(p).toString(),
        parser = { AppConstants.decodeNHLoginResult(it) }
    )
}

/**
 * Posts to /users/password:set. The body may be "{}" when no password was given.
 */
private fun AppStore.AppStoreSession._setPassword(p: NHSetPasswordP): Observable<Any> {
    return apiClient().requestObservable(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/password:set",
        body = AppConstants.encodeNHSetPasswordP(p).toString()
    )
}

/**
 * Uses the same path, /users/info, as getUserInfo, but with PUT and a body, so the HTTP method
 * alone decides between reading and updating.
 */
private fun AppStore.AppStoreSession._setUserInfo(p: NHSetUserInfoP): Observable<Any> {
    return apiClient().requestObservable(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.PUT,
        path = "/users/info",
        body = AppConstants.encodeNHSetUserInfoP(p).toString()
    )
}

/**
 * Posts the credentials to /users/authentication with no parser.
 */
private fun AppStore.AppStoreSession._usersAuthentication(p: NHUsersAuthenticationP): Observable<Any> {
    return apiClient().requestObservable(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/authentication",
        body = AppConstants.encodeNHUsersAuthenticationP(p).toString()
    )
}

/**
 * The bind reply is decoded as an NHLoginResult, the same shape as a login reply.
 */
private fun AppStore.AppStoreSession._usersBind(p: NHUsersBindP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/bind",
        body = AppConstants.encodeNHUsersBindP(p).toString(),
        parser = { AppConstants.decodeNHLoginResult(it) }
    )
}

/**
 * Posts to /users/wechat:bind and decodes the reply as an NHLoginResult.
 */
private fun AppStore.AppStoreSession._wechatBind(p: NHWechatBindP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/wechat:bind",
        body = AppConstants.encodeNHWechatBindP(p).toString(),
        parser = { AppConstants.decodeNHLoginResult(it) }
    )
}

/**
 * Posts the single code to /users/wechat/login and decodes the reply as an NHLoginResult.
 */
private fun AppStore.AppStoreSession._wechatLogin(p: NHWechatLoginP): Observable<Any> {
    return apiClient().requestWithCallback(
        catalogue = ApiCatalogue.Saas,
        method = HttpMethod.POST,
        path = "/users/wechat/login",
        body = AppConstants.encodeNHWechatLoginP(p).toString(),
        parser = { AppConstants.decodeNHLoginResult(it) }
    )
}
