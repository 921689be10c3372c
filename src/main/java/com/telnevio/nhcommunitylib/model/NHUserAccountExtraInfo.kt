/*
 * Holds a user account's SIP connection settings as nullable text, ports included, and formats
 * them into one bracketed line.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * Every property is mutable and defaults to null, so an instance can start empty and be filled in
 * later.
 */
data class NHUserAccountExtraInfo(
    var sipNumber: String? = null,
    var sipPassword: String? = null,
    var sipHost: String? = null,
    var sipPort: String? = null,
    var sipServerDomain: String? = null,
    var sipTlsPort: String? = null
) : Serializable {

    override fun toString(): String {
        // A null field is written as the text null, e.g. sipPort:null; appears when no port is
        // set.
        return java.lang.StringBuffer()
            .append("[ Class: NHUserAccountExtraInfo")
            .append("\t")
            .append("sipNumber:" + sipNumber)
            .append(";")
            .append("sipPassword:" + sipPassword)
            .append(";")
            .append("sipHost:" + sipHost)
            .append(";")
            .append("sipPort:" + sipPort)
            .append(";")
            .append("sipServerDomain:" + sipServerDomain)
            .append(";")
            .append("sipTlsPort:" + sipTlsPort)
            .append(";")
            .append(" ]")
            .toString()

    }
}
