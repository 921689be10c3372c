/*
 * Serializable data holder for an optional array of gateway status entries, defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetGatewayStatusQ(
    var gatewayStatus: Array<NHGatewayStatus>? = null
):Serializable
{
    // Interpolating the array gives its identity string, not the statuses inside it.
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetGatewayStatusQ")
            .append("\t")
            .append("${"gatewayStatus:"}${gatewayStatus}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
