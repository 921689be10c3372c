/*
 * Holds the query parameters for a paged asset list request as a serializable data class. Its
 * custom toString prints every field, and page and size must always be given because they have no
 * defaults.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSGetCommunityUserAssetsListP(
    var assetsType: NHAssetsType? = null,
    var isQueryGatewayBind: Boolean? = null,
    var page: Int?,
    var size: Int?
) : Serializable {

    /**
     * Replaces the generated toString. Null fields print as "null", and each entry ends with a
     * semicolon.
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NSGetCommunityUserAssetsListP").append("\t")
            .append("assetsType:" + assetsType).append(";")
            .append("isQueryGatewayBind:" + isQueryGatewayBind).append(";")
            .append("page:" + page).append(";")
            .append("size:" + size).append(";")
        sb.append(" ]")
        return sb.toString()
    }
}
