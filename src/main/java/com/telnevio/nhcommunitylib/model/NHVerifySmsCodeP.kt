/*
 * Holds phone, area code, verification type, code and mail for an sms-code check, every field
 * optional and mutable, in the same shape as NHVerifyEmployeesSmsCodeP.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHVerifySmsCodeP (

    var mobilePhone:String? = null,
    var mobileArea:String? = null,
    var type: NHVerifyType? = null,
    var smsCode:String? = null,
    var mail:String? = null
):Serializable{

    override fun toString(): String {
        // The text starts with this class's own name, then each field followed by a semicolon, and
        // closes with a bracket.
        return StringBuffer().append("[ Class: NHVerifySmsCodeP").append("\t")
            .append("mobilePhone:${mobilePhone}").append(";")
            .append("mobileArea:${mobileArea}").append(";")
            .append("type:${type}").append(";")
            .append("smsCode:${smsCode}").append(";")
            .append("mail:${mail}").append(";")
            .append(" ]").toString()
    }
}
