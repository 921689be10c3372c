/*
 * Holds optional page, size and unpage values, all null by default. toString emits them in that
 * order, for example page:0;size:20;unpage:null; when only page and size are set.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetIndoorMonitorListP (
    var page : Int? = null,
    var size : Int? = null,
    var unpage : Boolean? = null
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetIndoorMonitorListP")
            .append("\t").append("page:" + page)
            .append(";").append("size:" + size)
            .append(";").append("unpage:" + unpage)
            .append(";").append(" ]")
            .toString()
    }
}
