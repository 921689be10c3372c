/*
 * Holds the nullable parameters for fetching theme resources: the phone OS, an integer device type
 * and the account used at the last login.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetThemeResourceP(
    /**
     * 手机操作系统
     */
    var os: NHOs? = null,
    /**
     * 设备类型
     * */
    var deviceType: Int? = null,
    /**
     * 上次登录账号
     * */
    var lastLoginAccount: String? = null
) : Serializable {

    /**
     * Prints os, deviceType and lastLoginAccount in order. Any field that is unset appears as
     * "null".
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetThemeResourceP").append("\t")
            .append("os:" + os).append(";")
            .append("deviceType:" + deviceType).append(";")
            .append("lastLoginAccount:" + lastLoginAccount).append(";")
            .append(" ]").toString()
    }
}
