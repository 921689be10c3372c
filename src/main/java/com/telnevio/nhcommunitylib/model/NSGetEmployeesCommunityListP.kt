/*
 * Serializable paging parameters. page and size have no defaults, so every constructor call must
 * pass them, while unPage defaults to null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSGetEmployeesCommunityListP(
    var unPage: Boolean? = null,
    var page: Int?,
    var size: Int?
) : Serializable {
    /**
     * For page 1 and size 20, this yields "[ Class:
     * NSGetEmployeesCommunityListP\tunPage:null;page:1;size:20; ]".
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NSGetEmployeesCommunityListP").append("\t")
            .append("unPage:" + unPage).append(";")
            .append("page:" + page).append(";")
            .append("size:" + size).append(";")
        sb.append(" ]")
        return sb.toString()
    }
}
