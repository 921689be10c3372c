/*
 * Serializable result holding token info, user info, an id and a status. All four are nullable and
 * can be changed after construction.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSIdentifyResult(
    var tokenInfo: NHToken? = null,
    var userInfo: NHUserInfo? = null,
    var id: String? = null,
    var status: Int? = null
) : Serializable {
    /**
     * tokenInfo and userInfo are rendered through their own toString, so their text is embedded
     * inside this output.
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NSIdentifyResult").append("\t")
            .append("tokenInfo:" + tokenInfo).append(";")
            .append("userInfo:" + userInfo).append(";")
            .append("id:" + id).append(";")
            .append("status:" + status).append(";")
        sb.append(" ]")
        return sb.toString()
    }
}
