/*
 * Holds the parameters of a weather query, with a toString that lists every field and shows nulls
 * as null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetWeatherP (
    var city : String? = null,
    var locationId : String? = null,
    var longitude : String? = null,
    var latitude : String? = null
) : Serializable {
    override fun toString(): String {
        // For example, a city of "X" with the other fields unset prints "[ Class:
        // NHGetWeatherP\tcity:X;locationId:null;longitude:null;latitude:null; ]".
        return StringBuffer().append("[ Class: NHGetWeatherP")
            .append("\t").append("city:" + city)
            .append(";").append("locationId:" + locationId)
            .append(";").append("longitude:" + longitude)
            .append(";").append("latitude:" + latitude)
            .append(";").append(" ]")
            .toString()
    }
}
