/*
 * Serializable data holder for an optional array of sn strings, defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetGatewayStatusP(
    var sn: Array<String>? = null
):Serializable
{
    // The array prints as its identity string, not its entries, and a null field prints as null.
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetGatewayStatusP")
            .append("\t")
            .append("${"sn:"}${sn}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
