/*
 * Carries a nullable mobile phone and mail value as Serializable parameters.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetSensitiveDataP(
    var mobilePhone: String? = null,
    var mail: String? = null
) : Serializable {

    /**
     * Both values appear in full in the output, so anything logging this object records them.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetSensitiveDataP").append("\t")
            .append("mobilePhone:" + mobilePhone).append(";")
            .append("mail:" + mail).append(";")
            .append(" ]").toString()
    }
}
