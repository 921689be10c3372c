/*
 * Holds three NHBoolEnum flags, a zoneId string, and page and size Ints in a serializable data
 * class.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetSceneListP(
    var isAttention: NHBoolEnum? = null,
    var zoneId: String? = null,
    var isOrder: NHBoolEnum? = null,
    var zoneIdAbsent: NHBoolEnum? = null,
    var page: Int?,
    var size: Int?,
) : Serializable {
    /**
     * Fields print in declaration order as name:value followed by a semicolon, with nulls shown as
     * "null".
     */
    override fun toString() = StringBuffer().append("[ Class: NHGetSceneListP")
        .append("\t")
        .append("isAttention:" + isAttention)
        .append(";")
        .append("zoneId:" + zoneId)
        .append(";")
        .append("isOrder:" + isOrder)
        .append(";")
        .append("zoneIdAbsent:" + zoneIdAbsent)
        .append(";")
        .append("page:" + page)
        .append(";")
        .append("size:" + size)
        .append(";")
        .append(" ]")
        .toString()
}
