/*
 * Carries the inputs for resetting an employee password: a phone number or mail, the new password
 * and a code. Only password has no default, so every constructor call must supply it.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

//忘记员工端密码
data class NHForgetEmployeesPasswordP(
    //手机号
    var mobilePhone: String? = null,
    //邮箱
    var mail: String? = null,
    //新密码
    var password: String,
    //验证码
    var code: String? = null
) : Serializable {

    /**
     * Prints all four properties as name:value; pairs after the class tag, and null ones appear as
     * null.
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NHForgetEmployeesPasswordP").append("\t")
            .append("mobilePhone:" + mobilePhone).append(";")
            .append("mail:" + mail).append(";")
            .append("password:" + password).append(";")
            .append("code:" + code).append(";")
            .append(" ]")
        return sb.toString()
    }
}
