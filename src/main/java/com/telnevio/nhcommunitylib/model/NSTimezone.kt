/*
 * Serializable record of an id, a timezone and an isOpen text value, printed by a custom bracketed
 * toString.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSTimezone(
    var id: String? = null,
    var timezone: String? = null,
    var isOpen: String? = null
) : Serializable {
    /**
     * With only id "5" set, the output is "[ Class: NSTimezone\tid:5;timezone:null;isOpen:null;
     * ]".
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NSTimezone").append("\t")
            .append("id:" + id).append(";")
            .append("timezone:" + timezone).append(";")
            .append("isOpen:" + isOpen).append(";")
        sb.append(" ]")
        return sb.toString()
    }
}
