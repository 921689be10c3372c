/*
 * Pairs a key with its url, both nullable and defaulting to null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetOssUrlR(
    var key: String? = null,
    var url: String? = null
) : Serializable {

    /**
     * The output is "key:" and "url:" entries, each ended by a semicolon.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetOssUrlR").append("\t")
            .append("key:" + key).append(";")
            .append("url:" + url).append(";")
            .append(" ]").toString()
    }
}
