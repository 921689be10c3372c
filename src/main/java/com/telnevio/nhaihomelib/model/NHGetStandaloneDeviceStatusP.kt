/*
 * Wraps an optional String array in a serializable data class; toString concatenates the array
 * itself, so its elements are not printed.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetStandaloneDeviceStatusP(
    var address: Array<String>? = null,
) : Serializable {
    override fun toString() = StringBuffer().append("[ Class: NHGetStandaloneDeviceStatusP")
        .append("\t")
        .append("address:" + address)
        .append(";")
        .append(" ]")
        .toString()
}
