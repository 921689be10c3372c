/*
 * Wraps a nullable array of device access views so the whole set can be serialized or passed
 * around as one object.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHFaceAccessDevicesListView(
    var list: Array<NHFaceAccessDeviceView>? = null
) : Serializable {

    override fun toString(): String {
        val sb = StringBuffer()
        sb.apply {
            append("[ Class: NHFaceAccessDevicesListView").append("\t")
            append("list:" + list).append(";")
            append(" ]")
        }
        return sb.toString()
    }
}
