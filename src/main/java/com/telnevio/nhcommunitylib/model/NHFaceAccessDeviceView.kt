/*
 * Describes one device's access result for a face: the device name, a status and a failure reason,
 * all nullable and Serializable, with toString writing them as one bracketed line of name:value;
 * pairs.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHFaceAccessDeviceView(
    var deviceName: String? = null,
    var accessStatus: NHAccessStatus? = null,
    var failedReason: String? = null
) : Serializable {

    override fun toString(): String {
        val sb = StringBuffer()
        sb.apply {
            append("[ Class: NHFaceAccessDeviceView").append("\t")
            append("deviceName:" + deviceName).append(";")
            append("accessStatus:" + accessStatus).append(";")
            append("failedReason:" + failedReason).append(";")
            append(" ]")
        }
        return sb.toString()
    }
}
