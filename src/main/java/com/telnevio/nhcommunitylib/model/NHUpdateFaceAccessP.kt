/*
 * Serializable data class pairing an optional NHBoolEnum isEnable with an optional userAssetsId
 * string, both null by default.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHUpdateFaceAccessP(
    var isEnable: NHBoolEnum? = null,
    var userAssetsId: String? = null
) : Serializable {

    /**
     * Same layout as the other models: class tag, a tab, then name:value; pairs.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHUpdateFaceAccessP").append("\t")
            .append("isEnable:" + isEnable + ";")
            .append("userAssetsId:" + userAssetsId + ";")
            .append(" ]").toString()
    }
}
