/*
 * Serializable request parameters in which every field defaults to null, so any subset can be set
 * by name. The generated equality and hashing use all five current values.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSGetFamilyP(
    var type: Int? = null,
    var userAssetsId: String? = null,
    var page: Int? = null,
    var size: Int? = null,
    var unPage: Boolean? = null
) : Serializable {
    /**
     * Prints the fields in constructor order, with a tab after the class name and a semicolon
     * after each entry.
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NSGetFamilyP").append("\t")
            .append("type:" + type).append(";")
            .append("userAssetsId:" + userAssetsId).append(";")
            .append("page:" + page).append(";")
            .append("size:" + size).append(";")
            .append("unPage:" + unPage).append(";")
        sb.append(" ]")
        return sb.toString()
    }
}
