/*
 * Holds one gateway's identity fields as a serializable value, printed by a custom toString as one
 * bracketed, semicolon-separated line.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGateway(
    var id: String? = null,

    var sn: String? = null,

    var secret: String? = null,

    var name: String? = null) : Serializable {

    /**
     * Replaces the generated data-class toString, and a null field appends as null.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGateway").append("\t")
            .append("id:").append(id).append(";")
            .append("sn:").append(sn).append(";")
            .append("secret:").append(secret).append(";")
            .append("name:").append(name).append(";")
            .append(" ]")
            .toString()
    }

}
