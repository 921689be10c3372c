/*
 * Groups six nullable strings into one Serializable parameter object: a device code, a SIP group
 * and SIP number, and IoT ids for a community gateway, the device and a relay.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHOpenLockByAccessDeviceP(
    var deviceCode: String? = null,
    var sipGroup: String? = null,
    var communityGatewayIotId: String? = null,
    var deviceSipNumber: String? = null,
    var deviceIotId: String? = null,
    var relayIotId: String? = null
) : Serializable {
    /**
     * Output follows constructor order, and each entry ends in a semicolon.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHOpenLockByAccessDeviceP").append("\t")
            .append("deviceCode:$deviceCode").append(";")
            .append("sipGroup:$sipGroup").append(";")
            .append("communityGatewayIotId:$communityGatewayIotId").append(";")
            .append("deviceSipNumber:$deviceSipNumber").append(";")
            .append("deviceIotId:$deviceIotId").append(";")
            .append("relayIotId:$relayIotId").append(";")
            .append(" ]")
            .toString()
    }
}
