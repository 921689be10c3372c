/*
 * Wraps one optional NSConfiguration in a serializable data class whose toString shows that
 * configuration between class markers.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSUpdateGatewayConfigurationsP(
    var configurations: NSConfiguration? = null
) : Serializable {
    override fun toString(): String {
        // The nested configuration is rendered through its own toString, or as null when unset.
        return StringBuffer("[ Class: NSUpdateGatewayConfigurationsP")
            .append("\t").append("configurations:" + configurations).append(";")
            .append(" ]").toString()
    }
}
