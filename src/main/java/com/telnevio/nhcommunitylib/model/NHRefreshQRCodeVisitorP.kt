/*
 * Carries a visitor's name, phone and id, together with an effective and an expiry time, as five
 * nullable strings. The two times are kept as raw text, with no parsing here and no check that one
 * precedes the other. The class is Serializable, and toString prints every field, including null
 * ones.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * 视频开锁-刷新小区二维码所需的访客信息
 * @param visitorName 姓名
 * @param phone 电话
 * @param visitorId 用户标识
 * @param effectiveTime 有效时间
 * @param expiryTime 失效时间
 */
data class NHRefreshQRCodeVisitorP(
    var visitorName: String? = null,
    var phone: String? = null,
    var visitorId: String? = null,
    var effectiveTime: String? = null,
    var expiryTime: String? = null

) : Serializable {

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("[").append(" ").append("Class: NHRefreshQRCodeVisitorP").append("\t")
        buffer.append("visitorName:" + visitorName).append(";")
        buffer.append("phone:" + phone).append(";")
        buffer.append("visitorId:" + visitorId).append(";")
        buffer.append("effectiveTime:" + effectiveTime).append(";")
        buffer.append("expiryTime:" + expiryTime).append(";")
        buffer.append(" ").append("]")
        return buffer.toString()
    }
}
