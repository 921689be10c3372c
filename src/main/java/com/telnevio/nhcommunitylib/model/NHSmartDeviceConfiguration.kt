/*
 * Serializable data class wrapping one optional NHYSConfig in the yingshi field, null by default.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHSmartDeviceConfiguration(
    var yingshi: NHYSConfig? = null
) : Serializable {

    /**
     * The nested value prints through its own toString, or as null when unset.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHSmartDeviceConfiguration").append("\t")
            .append("yingshi:" + yingshi + ";")
            .append(" ]").toString()
    }
}
