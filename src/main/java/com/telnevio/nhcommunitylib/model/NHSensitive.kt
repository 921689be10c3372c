/*
 * Serializable data class carrying optional data, mail and mobilePhone strings, all null by
 * default; equals, hashCode and copy use these three fields.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHSensitive(
    var data: String? = null,
    var mail: String? = null,
    var mobilePhone: String? = null
) : Serializable {

    /**
     * Replaces the generated toString; with nothing set it gives "[ Class:
     * NHSensitive\tdata:null;mail:null;mobilePhone:null; ]".
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHSensitive").append("\t")
            .append("data:" + data + ";")
            .append("mail:" + mail + ";")
            .append("mobilePhone:" + mobilePhone + ";")
            .append(" ]").toString()
    }
}
