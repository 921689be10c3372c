/*
 * Describes a zone by id, name, icon key, background key and floor, each a nullable string
 * defaulting to null, and is Java-serializable.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHDeviceZone(
    var id: String? = null,
    var name: String? = null,
    var iconKey: String? = null,
    var backgroundKey: String? = null,
    var floor: String? = null
): Serializable {
    override fun toString(): String {
        // Overriding toString leaves the generated equals, hashCode and copy in place, and they
        // still use all five fields.
        return StringBuffer().append("[ Class: NHDeviceZone")
            .append("\t").append("id:" + id).append(";")
            .append("name:" + name).append(";")
            .append("iconKey:" + iconKey).append(";")
            .append("backgroundKey:" + backgroundKey).append(";")
            .append("floor:" + floor).append(";")
            .append(" ]").toString()
    }
}
