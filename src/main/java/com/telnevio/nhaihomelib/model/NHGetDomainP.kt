/*
 * Serializable data holder for a single nullable country code string, defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetDomainP(
    var countryCode: String? = null
):Serializable
{
    // An unset country code prints as the word null between the label and the semicolon.
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetDomainP")
            .append("\t")
            .append("${"countryCode:"}${countryCode}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
