/*
 * Serializable data class bundling a token and refresh token with their Long expiry times plus a
 * createTime, all five null by default; equals and hashCode cover all five, so changing any var
 * changes both.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHToken(
    var token: String? = null,
    //  token过期时间
    var expireTime: Long? = null,
    var createTime: Long? = null,
    var refreshToken: String? = null,
    //  refreshToken过期时间
    var refreshTokenExpireTime: Long? = null
) : Serializable {

    /**
     * Prints the five fields in declaration order, each as name:value;.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHToken").append("\t")
            .append("token:" + token + ";")
            .append("expireTime:" + expireTime + ";")
            .append("createTime:" + createTime + ";")
            .append("refreshToken:" + refreshToken + ";")
            .append("refreshTokenExpireTime:" + refreshTokenExpireTime + ";")
            .append(" ]").toString()
    }
}
