/*
 * Holds the nullable, Serializable parameters for requesting a page of notifications. Its toString
 * labels the OS, page size and starting page, each followed by a semicolon.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetNotificationListP(
    // 手机操作系统
    var os: NHOs? = null,
    // 分页用，返回多少条记录
    var size: Int? = null,
    // 分页用，返回从第几页开始查询
    var page: String? = null
) : Serializable {

    /**
     * String concatenation turns an unset field into the text "null", so a default instance prints
     * "os:null;size:null;page:null;".
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetNotificationListP").append("\t")
            .append("os:" + os).append(";")
            .append("size:" + size).append(";")
            .append("page:" + page).append(";")
            .append(" ]").toString()
    }
}
