/*
 * Carries one optional mail string, null by default; toString prints it as mail:<value> inside a
 * bracketed class label.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetEmployeesSensitiveDataP (
    var mail : String? = null
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetEmployeesSensitiveDataP")
            .append("\t").append("mail:" + mail)
            .append(";").append(" ]")
            .toString()
    }
}
