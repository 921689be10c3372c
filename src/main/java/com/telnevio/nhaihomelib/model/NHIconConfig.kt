/*
 * Holds a name, an NHZoneIconType value and two string keys in a serializable data class, all
 * nullable and defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHIconConfig(
    var name: String? = null,
    var value: NHZoneIconType? = null,
    var iconKey: String? = null,
    var backgroundKey: String? = null,
) : Serializable {
    /**
     * Output has the form "[ Class: NHIconConfig\tname:a;value:b;iconKey:c;backgroundKey:d; ]",
     * with null fields shown as "null".
     */
    override fun toString() = StringBuffer().append("[ Class: NHIconConfig")
        .append("\t")
        .append("name:" + name)
        .append(";")
        .append("value:" + value)
        .append(";")
        .append("iconKey:" + iconKey)
        .append(";")
        .append("backgroundKey:" + backgroundKey)
        .append(";")
        .append(" ]")
        .toString()
}
