/*
 * Carries a nullable key and code as a Serializable parameter object.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetOssUrlP(
    var key: String? = null,
    var code: String? = null
) : Serializable {

    /**
     * Both values are printed as they are, including the code.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetOssUrlP").append("\t")
            .append("key:" + key).append(";")
            .append("code:" + code).append(";")
            .append(" ]").toString()
    }
}
