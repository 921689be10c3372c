/*
 * Carries the request parameters for user authentication: an optional email, area code and phone
 * number, plus a required password, in a mutable data class that Java serialization can write as a
 * whole.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
*
* 用户认证信息
* (param/) Request param.
*
*/
data class NHUsersAuthenticationP(

    /*邮箱地址*/
    var email : String? = null,

    /*手机地区码*/
    var mobileArea: String? = null ,

    /*手机号码*/
    var mobilePhone: String? = null,

    /*密码*/
    var password: String

):Serializable{

    override fun toString(): String {
        // Replaces the generated data-class text; every field, password included, is printed, and
        // a null field shows as the word null.
        return StringBuffer().append("[ Class: NHUsersAuthenticationP").append("\t")
        .append("email:${email}").append(";")
        .append("mobileArea:${mobileArea}").append(";")
        .append("mobilePhone:${mobilePhone}").append(";")
        .append("password:${password}").append(";")
        .append(" ]").toString()
    }
}
