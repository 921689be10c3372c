/*
 * Holds optional apartment update fields as a serializable data class, with a custom toString that
 * prints each field as a label:value pair.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSUpdateApartmentP(
    var name: String? = null,
    var timeZone: String? = null,
    var countryCode: String? = null
) : Serializable {
    override fun toString(): String {
        // A null field prints as the text null, so an empty instance gives
        // name:null;timeZone:null;countryCode:null;.
        return StringBuffer("[ Class: NSUpdateApartmentP")
            .append("\t").append("name:" + name).append(";")
            .append("timeZone:" + timeZone).append(";")
            .append("countryCode:" + countryCode).append(";")
            .append(" ]").toString()
    }
}
