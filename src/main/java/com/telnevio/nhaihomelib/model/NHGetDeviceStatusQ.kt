/*
 * Serializable data holder for an optional array of device status packages, defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetDeviceStatusQ(
    var deviceStatus: Array<NHDeviceStatusPkg>? = null
):Serializable
{
    // Interpolating the array shows its identity string rather than the status packages it holds.
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetDeviceStatusQ")
            .append("\t")
            .append("${"deviceStatus:"}${deviceStatus}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
