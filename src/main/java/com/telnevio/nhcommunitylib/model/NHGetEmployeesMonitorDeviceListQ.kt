/*
 * Wraps an optional NHAccessDevice array; the generated equals and hashCode and the custom
 * toString use the array reference rather than its elements.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetEmployeesMonitorDeviceListQ (
    var accessDevices : Array<NHAccessDevice>? = null
): Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetEmployeesMonitorDeviceListQ")
            .append("\t").append("accessDevices:" + accessDevices)
            .append(";").append(" ]")
            .toString()
    }
}
