/*
 * Carries one optional os value of type NHOs; toString renders it as os:<value>, printing null
 * when unset.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetAppConfigP (
    var os : NHOs? = null
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetAppConfigP")
            .append("\t").append("os:" + os)
            .append(";").append(" ]")
            .toString()
    }
}
