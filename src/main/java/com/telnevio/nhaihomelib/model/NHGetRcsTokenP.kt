/*
 * Carries one nullable Int, isUpdate, in a serializable data class; a null value prints as "null"
 * in toString.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetRcsTokenP(
    var isUpdate: Int? = null,
) : Serializable {
    override fun toString() = StringBuffer().append("[ Class: NHGetRcsTokenP")
        .append("\t")
        .append("isUpdate:" + isUpdate)
        .append(";")
        .append(" ]")
        .toString()
}
