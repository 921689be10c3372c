/*
 * Pairs an optional integer iotId with an optional sipNumber string, both null unless given. The
 * custom toString lists them in declaration order, separated by semicolons.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetEmployeesMonitorDeviceListP (
    var iotId : Int? = null,
    var sipNumber : String? = null
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetEmployeesMonitorDeviceListP")
            .append("\t").append("iotId:" + iotId)
            .append(";").append("sipNumber:" + sipNumber)
            .append(";").append(" ]")
            .toString()
    }
}
