/*
 * Serializable holder for one optional device, printed by toString as a bracketed,
 * semicolon-terminated line using the device's own toString.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHCreateDeviceQ(
    var device: NHDevice? = null
) : Serializable {
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NHCreateDeviceQ").append("\t")
            .append("device:" + device)
            .append(";")
            .append(" ]")

        return sb.toString()
    }
}
