/*
 * Wraps an optional array of device control entries; the generated data-class equals and hashCode
 * compare that array by reference, not content.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHControlDevicesP(
    var devices: Array<NHDeviceControl>? = null
) : Serializable {
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NHControlDevicesP").append("\t")
            .append("devices:" + devices)
            .append(";")
            .append(" ]")

        return sb.toString()
    }
}
