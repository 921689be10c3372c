/*
 * Holds four nullable values: elements kept as one string rather than a collection, plus three
 * integers named for the total element count, the total page count and the current page.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSListResult (
    var elements: String? = null,
    var totalElements: Int? = null,
    var totalPages: Int? = null,
    var currentPage: Int? = null
) : Serializable {

    /**
     * Elements is printed whole, so a long string makes the output line just as long.
     */
    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("[ Class: RCSListResult")
            .append("\t")
            .append("elements:" + elements)
            .append(";")
            .append("totalElements:" + totalElements)
            .append(";")
            .append("totalPages:" + totalPages)
            .append(";")
            .append("currentPage:" + currentPage)
            .append(";")
            .append(" ]")

        return sb.toString()
    }

}
