/*
 * Carries a password-reset request: a phone number with its area code or a mail, the new password
 * and a token. Only password is non-null and has no default, so every instance needs it.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

//忘记密码
data class NHForgetPasswordP(
    //手机号
    var mobilePhone: String? = null,
    //手机区号
    var mobileArea: String? = null,
    //邮箱
    var mail: String? = null,
    //新密码
    var password: String,
    //验证令牌
    var token: String? = null
) : Serializable {

    /**
     * Prints the five properties in declaration order as name:value; pairs, in the same layout as
     * the other models' toString.
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NHForgetPasswordP").append("\t")
            .append("mobilePhone:" + mobilePhone).append(";")
            .append("mobileArea:" + mobileArea).append(";")
            .append("mail:" + mail).append(";")
            .append("password:" + password).append(";")
            .append("token:" + token).append(";")
            .append(" ]")
        return sb.toString()
    }
}
