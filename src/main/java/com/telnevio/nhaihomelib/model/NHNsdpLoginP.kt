/*
 * Holds an IP address, integer port and secret string in a mutable serializable record, each
 * nullable, whose toString lists the class name and then every field as name:value;.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHNsdpLoginP( var ip: String? = null, var port: Int? = null, var secret: String? = null): Serializable {
    override fun toString(): String {
        return  StringBuffer()
            .append("[ Class: " + (NHNsdpLoginP::class.simpleName))
            .append("\t")
            .append("ip:$ip")
            .append(";")
            .append("port:$port")
            .append(";")
            .append("secret:$secret")
            .append(";")
            .append(" ]")
            .toString()
    }
}
