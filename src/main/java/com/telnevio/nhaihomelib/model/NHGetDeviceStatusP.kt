/*
 * Serializable data holder for an optional array of address strings, defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetDeviceStatusP(
    var address: Array<String>? = null
):Serializable
{
    // A null field prints as null; otherwise the output shows the array's identity string, not its
    // addresses.
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetDeviceStatusP")
            .append("\t")
            .append("${"address:"}${address}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
