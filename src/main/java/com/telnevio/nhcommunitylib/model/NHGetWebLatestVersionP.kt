/*
 * Holds the parameters of a latest-version query for one OS, with a readable toString.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetWebLatestVersionP (
    var appVersionCode : Int? = null,
    var os : NHOs? = null
) : Serializable {
    override fun toString(): String {
        // For example, code 12 with os unset prints "[ Class:
        // NHGetWebLatestVersionP\tappVersionCode:12;os:null; ]".
        return StringBuffer().append("[ Class: NHGetWebLatestVersionP")
            .append("\t").append("appVersionCode:" + appVersionCode)
            .append(";").append("os:" + os)
            .append(";").append(" ]")
            .toString()
    }
}
