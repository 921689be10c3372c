/*
 * Serializable holder of decoded location and name fields plus a registration flag. All eight
 * properties default to null, so an instance can be built empty and filled in later.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSQRDecodeInfo(
    var countryCode: String? = null,
    var countryName: String? = null,
    var communityName: String? = null,
    var apartmentName: String? = null,
    var buildingName: String? = null,
    var firstName: String? = null,
    var secondName: String? = null,
    var isRegistered: Boolean? = null
) : Serializable {

    /**
     * Produces one line listing all eight fields in declaration order. An empty instance gives
     * "countryCode:null;" and so on through "isRegistered:null;" before the closing " ]".
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NSQRDecodeInfo").append("\t")
            .append("countryCode:" + countryCode).append(";")
            .append("countryName:" + countryName).append(";")
            .append("communityName:" + communityName).append(";")
            .append("apartmentName:" + apartmentName).append(";")
            .append("buildingName:" + buildingName).append(";")
            .append("firstName:" + firstName).append(";")
            .append("secondName:" + secondName).append(";")
            .append("isRegistered:" + isRegistered).append(";")
        sb.append(" ]")
        return sb.toString()
    }
}
