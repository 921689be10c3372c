/*
 * Serializable data class wrapping one optional password string, null by default.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHSetPasswordP(
    var password: String? = null
) : Serializable {

    /**
     * Nulls print as text, e.g. "[ Class: NHSetPasswordP\tpassword:null; ]".
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHSetPasswordP").append("\t")
            .append("password:" + password + ";")
            .append(" ]").toString()
    }
}
