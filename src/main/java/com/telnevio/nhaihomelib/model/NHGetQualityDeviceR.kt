/*
 * Wraps an optional NHSensorQuality array in a serializable data class whose toString prints the
 * class name and the field.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetQualityDeviceR(
    var list: Array<NHSensorQuality>? = null,
) : Serializable {
    override fun toString() = StringBuffer().append("[ Class: NHGetQualityDeviceR")
        .append("\t")
        .append("list:" + list)
        .append(";")
        .append(" ]")
        .toString()
}
