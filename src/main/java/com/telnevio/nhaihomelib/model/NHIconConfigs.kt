/*
 * Wraps an optional NHIconConfig array in a serializable data class; toString prints the array's
 * identity text, not each NHIconConfig.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHIconConfigs(
    var iconConfigs: Array<NHIconConfig>? = null,
) : Serializable {
    override fun toString() = StringBuffer().append("[ Class: NHIconConfigs")
        .append("\t")
        .append("iconConfigs:" + iconConfigs)
        .append(";")
        .append(" ]")
        .toString()
}
