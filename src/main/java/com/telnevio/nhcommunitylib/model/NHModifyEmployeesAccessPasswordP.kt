/*
 * Holds one nullable password in a Serializable parameter object; it has the same shape as
 * NHModifyAccessPasswordP but is a separate type.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHModifyEmployeesAccessPasswordP(
    var password: String? = null
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHModifyEmployeesAccessPasswordP").append("\t")
            .append("password:$password").append(";")
            .append(" ]")
            .toString()
    }
}
