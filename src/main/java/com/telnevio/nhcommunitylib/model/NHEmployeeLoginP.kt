/*
 * Carries the login name and password for an employee-number login. password has no default and is
 * non-null, so every construction must supply it.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

// 员工号登录请求参数
data class NHEmployeeLoginP(var loginName: String? = null, var password: String) : Serializable {
    /**
     * Uses the same bracketed name:value; format as NHEmployeeInfo, printing both fields as given.
     */
    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("[ Class: NHEmployeeLoginP")
            .append("\t")
            .append("loginName:" + this.loginName)
            .append(";")
            .append("password:" + this.password)
            .append(";")
            .append(" ]")

        return buffer.toString()
    }
}
