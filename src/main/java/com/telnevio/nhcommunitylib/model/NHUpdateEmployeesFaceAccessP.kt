/*
 * Serializable data class pairing an optional NHBoolEnum isEnable with an optional communityId
 * string, both null by default.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHUpdateEmployeesFaceAccessP(
    var isEnable: NHBoolEnum? = null,
    var communityId: String? = null
) : Serializable {

    /**
     * The enum prints through its toString; when unset the output reads isEnable:null;.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHUpdateEmployeesFaceAccessP").append("\t")
            .append("isEnable:" + isEnable + ";")
            .append("communityId:" + communityId + ";")
            .append(" ]").toString()
    }
}
