/*
 * Serializable data class holding optional nickName, avatar and avatarKey strings, all null by
 * default; equals and hashCode use all three.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHSetUserInfoP(
    var nickName: String? = null,
    var avatar: String? = null,
    var avatarKey: String? = null
) : Serializable {

    /**
     * Prints fields in declaration order as name:value; pairs.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHSetUserInfoP").append("\t")
            .append("nickName:" + nickName + ";")
            .append("avatar:" + avatar + ";")
            .append("avatarKey:" + avatarKey + ";")
            .append(" ]").toString()
    }
}
