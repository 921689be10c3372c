/*
 * Wraps one nullable whitelist status flag in a serializable record whose toString prints the
 * class name and whitelistStatus:value.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHNsdpExtend(var whitelistStatus: Boolean? = null): Serializable {
    override fun toString(): String {
        return  StringBuffer()
            .append("[ Class: " + (NHNsdpExtend::class.simpleName))
            .append("\t")
            .append("whitelistStatus:${whitelistStatus}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
