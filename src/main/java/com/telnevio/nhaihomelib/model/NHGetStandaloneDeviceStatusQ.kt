/*
 * Wraps an optional NHDeviceStatusPkg array in a serializable data class.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetStandaloneDeviceStatusQ(
    var deviceStatus: Array<NHDeviceStatusPkg>? = null,
) : Serializable {
    /**
     * Concatenating the array yields the JVM's default array text, not each status entry.
     */
    override fun toString() = StringBuffer().append("[ Class: NHGetStandaloneDeviceStatusQ")
        .append("\t")
        .append("deviceStatus:" + deviceStatus)
        .append(";")
        .append(" ]")
        .toString()
}
