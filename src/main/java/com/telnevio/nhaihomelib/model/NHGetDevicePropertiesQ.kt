/*
 * Serializable data holder for an optional array of device properties under the field
 * deviceProperty, defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetDevicePropertiesQ(
    var deviceProperty: Array<NHDeviceProperty>? = null
):Serializable
{
    // The array is interpolated directly, so the text shows its identity string rather than its
    // elements.
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetDevicePropertiesQ")
            .append("\t")
            .append("${"deviceProperty:"}${deviceProperty}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
