/*
 * Wraps a single nullable password string in a Serializable parameter object, and its toString
 * prints that value inside a labelled bracket.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHModifyAccessPasswordP(
    var password: String? = null
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHModifyAccessPasswordP").append("\t")
            .append("password:$password").append(";")
            .append(" ]")
            .toString()
    }
}
