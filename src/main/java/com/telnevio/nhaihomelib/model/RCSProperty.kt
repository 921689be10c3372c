/*
 * Describes one product property (name, identifier, description, type and access mode) as a
 * serializable record with every field optional and defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSProperty constructor(
    var name: String? = null,
    var identifier: String? = null,
    var desc: RCSDescMessage? = null,
    var type: RCSPropertyType? = null,
    var accessMode: RCSAccessMode? = null
) : Serializable {
    /**
     * Prints "[ Class: RCSProperty" and a tab, then name:value; for each field and " ]"; nested
     * values use their own toString, and nulls print as null.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: RCSProperty").append("\t")
            .append("name:" + name).append(";")
            .append("identifier:" + identifier).append(";")
            .append("desc:" + desc).append(";")
            .append("type:" + type).append(";")
            .append("accessMode:" + accessMode).append(";")
            .append(" ]").toString()
    }
}
