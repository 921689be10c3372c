/*
 * Holds an optional os and bundleId pair, both null by default; toString prints them as
 * os:<value>;bundleId:<value> between the class label and a closing bracket.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetLatestVersionP (
    var os : NHOs? = null,
    var bundleId : String? = null
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetLatestVersionP")
            .append("\t").append("os:" + os)
            .append(";").append("bundleId:" + bundleId)
            .append(";").append(" ]")
            .toString()
    }
}
