/*
 * Bundles an address, a status and a time value, all nullable; serializing it also needs
 * NHDeviceStatus to be serializable.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHDeviceStatusPkg(
    var address: String? = null,
    var status: NHDeviceStatus? = null,
    var time: Long? = null
): Serializable {
    override fun toString(): String {
        // The status shows through its own toString, and time prints as the raw number or null.
        return StringBuffer().append("[ Class: NHDeviceStatusPkg")
            .append("\t").append("address:" + address).append(";")
            .append("status:" + status).append(";")
            .append("time:" + time).append(";")
            .append(" ]").toString()
    }
}
