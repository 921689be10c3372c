/*
 * Bundles five nullable string fields, all defaulting to null: a phone number and its area, a
 * verification code, an SMS code and a token.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHWechatBindP(var mobilePhone: String? = null,//string   手机号
                         var mobileArea: String? = null,//string   手机号地区
                         var code: String? = null,//string   验证码
                         var smsCode: String? = null,//string   短信验证码
                         var token: String? = null//string
) : Serializable {
    override fun toString(): String {
        // Prints every field, including token and smsCode, as name:value; pairs between "[ Class:
        // NHWechatBindP\t" and " ]".
        val sb: StringBuffer = StringBuffer()
                .append("[").append(" ").append("Class: NHWechatBindP").append("\t")
                .append("mobilePhone" + ":" + this.mobilePhone).append(";")
                .append("mobileArea" + ":" + this.mobileArea).append(";")
                .append("code" + ":" + this.code).append(";")
                .append("smsCode" + ":" + this.smsCode).append(";")
                .append("token" + ":" + this.token).append(";")
                .append(" ").append("]")
        return sb.toString()
    }
}
