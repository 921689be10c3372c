/*
 * Carries the request parameters for binding an email or phone number to a user, where smsCode is
 * the only field without a default; all fields are mutable and the object is Java-serializable.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/*
 * 用户绑定手机号码或者邮箱信息 (param/)
 * Request param
 */
data class NHUsersBindP(

    /*需要绑定的邮箱地址*/
    var mail: String? = null,

    /*需要绑定手机号码的地区码*/
    var mobileArea: String? = null,

    /*需要绑定手机号码*/
    var mobilePhone: String? = null,

    /*需要绑定验证码*/
    var smsCode: String
):Serializable{

    override fun toString(): String {
        // Fields print in declaration order after the class name and a tab, each followed by a
        // semicolon.
        return StringBuffer().append("[ Class: NHUsersBindP").append("\t")
            .append("mail:${mail}").append(";")
            .append("mobileArea:${mobileArea}").append(";")
            .append("mobilePhone:${mobilePhone}").append(";")
            .append("smsCode:${smsCode}").append(";")
            .append(" ]").toString()
    }
}
