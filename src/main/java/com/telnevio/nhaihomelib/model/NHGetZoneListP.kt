/*
 * Holds an optional NHBoolEnum plus page and size Ints in a serializable data class.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetZoneListP(
    var isOrder: NHBoolEnum? = null,
    var page: Int?,
    var size: Int?,
) : Serializable {
    override fun toString() = StringBuffer().append("[ Class: NHGetZoneListP")
        .append("\t")
        .append("isOrder:" + isOrder)
        .append(";")
        .append("page:" + page)
        .append(";")
        .append("size:" + size)
        .append(";")
        .append(" ]")
        .toString()
}
