/*
 * Returns two nullable arrays of device objects, one of access devices and one of indoor monitors.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetPublicDeviceListQ(
    var accessDevices: Array<NHAccessDevice>? = null,
    var indoorDevices: Array<NHIndoorMonitor>? = null
) : Serializable {

    /**
     * Concatenating an array uses its default identity string, so the output shows no array
     * elements.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetPublicDeviceListQ").append("\t")
            .append("accessDevices:" + accessDevices).append(";")
            .append("indoorDevices:" + indoorDevices).append(";")
            .append(" ]").toString()
    }
}
