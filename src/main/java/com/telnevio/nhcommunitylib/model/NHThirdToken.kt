/*
 * Serializable data class pairing an optional access token with a Long expireTime, both null by
 * default.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHThirdToken(
    var accessToken: String? = null,
    // 过期时间
    var expireTime: Long? = null
) : Serializable {

    /**
     * Both values print raw; an unset expireTime shows as expireTime:null;.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHThirdToken").append("\t")
            .append("accessToken:" + accessToken + ";")
            .append("expireTime:" + expireTime + ";")
            .append(" ]").toString()
    }
}
