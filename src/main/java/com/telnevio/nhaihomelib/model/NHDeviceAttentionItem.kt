/*
 * Holds a nullable id and order, both null by default; it is Java-serializable and prints its
 * fields as one labeled line.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHDeviceAttentionItem(
    var id: String? = null,
    var order: Int? = null
): Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHDeviceAttentionItem")
            .append("\t").append("id:" + id).append(";")
            .append("order:" + order).append(";")
            .append(" ]").toString()
    }
}
