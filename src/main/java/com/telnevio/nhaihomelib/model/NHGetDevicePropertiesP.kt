/*
 * Serializable data holder for an optional array of device properties, defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetDevicePropertiesP(
    var properties: Array<NHDeviceProperty>? = null
):Serializable
{
    // Interpolating the array yields its identity string, not its elements, and a null field
    // prints as null.
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetDevicePropertiesP")
            .append("\t")
            .append("${"properties:"}${properties}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
