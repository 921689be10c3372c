/*
 * Serializable data holder for a country code plus four nullable address strings, each defaulting
 * to null, so callers can set any subset through named arguments.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetDomainQ(
    var countryCode: String? = null,
    var saasAddress: String? = null,
    var passAddress: String? = null,
    var rcsAddress: String? = null,
    var appWebAddress: String? = null
):Serializable
{
    // Each field is appended as its name, a colon, its value and a semicolon, in declaration
    // order, and unset fields show as null.
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetDomainQ")
            .append("\t")
            .append("${"countryCode:"}${countryCode}")
            .append(";")
            .append("${"saasAddress:"}${saasAddress}")
            .append(";")
            .append("${"passAddress:"}${passAddress}")
            .append(";")
            .append("${"rcsAddress:"}${rcsAddress}")
            .append(";")
            .append("${"appWebAddress:"}${appWebAddress}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
