/*
 * Holds the optional paging values page, size and unpage, each null unless set.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetAccessDeviceListP (
    var page : Int? = null,
    var size : Int? = null,
    var unpage : Boolean? = null
) : Serializable {
    /**
     * Replaces the generated toString; unset fields print as null, and each field is followed by a
     * semicolon.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetAccessDeviceListP")
            .append("\t").append("page:" + page)
            .append(";").append("size:" + size)
            .append(";").append("unpage:" + unpage)
            .append(";").append(" ]")
            .toString()
    }
}
