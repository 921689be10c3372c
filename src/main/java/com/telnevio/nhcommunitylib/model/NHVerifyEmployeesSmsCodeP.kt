/*
 * Holds what is sent back to the server after a code check succeeds: phone, area code,
 * verification type, code and mail, all optional and null by default, so a no-argument instance
 * can be built.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/*
  验证码检测成功之后需要将该信息返回给后台服务器
 */
data class NHVerifyEmployeesSmsCodeP (

    var mobilePhone:String? = null,
    var mobileArea:String? = null,
    var type: NHVerifyType? = null,
    var smsCode:String? = null,
    var mail:String? = null
):Serializable{

    override fun toString(): String {
        // type is printed through its own toString; unset fields show as null.
        return StringBuffer().append("[ Class: NHVerifyEmployeesSmsCodeP").append("\t")
        .append("mobilePhone:${mobilePhone}").append(";")
        .append("mobileArea:${mobileArea}").append(";")
        .append("type:${type}").append(";")
        .append("smsCode:${smsCode}").append(";")
        .append("mail:${mail}").append(";")
        .append(" ]").toString()
    }
}
