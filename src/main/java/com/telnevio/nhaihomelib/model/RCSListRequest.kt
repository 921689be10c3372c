/*
 * Holds page, size and unpaged, each nullable and null by default, in a mutable Serializable data
 * class.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSListRequest (
    var page: Int? = null,
    var size: Int? = null,
    var unpaged: Boolean? = null
) : Serializable {

    /**
     * A size of 20 prints as size:20; while unset fields print as null.
     */
    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("[ Class: RCSListRequest")
            .append("\t")
            .append("page:" + page)
            .append(";")
            .append("size:" + size)
            .append(";")
            .append("unpaged:" + unpaged)
            .append(";")
            .append(" ]")

        return sb.toString()
    }

}
