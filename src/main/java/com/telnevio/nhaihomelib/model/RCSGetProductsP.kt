/*
 * Carries five nullable values (a product id, page, size and two flags), all null unless set, in a
 * Serializable data class.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSGetProductsP (
    var productId: String? = null,
    var page: Int? = null,
    var size: Int? = null,
    var detail: Boolean? = null,
    var unpaged: Boolean? = null
) : Serializable {

    /**
     * Prints each field as name:value; in declaration order, so a default object shows
     * productId:null;page:null; and so on.
     */
    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("[ Class: RCSGetProductsP")
            .append("\t")
            .append("productId:" + productId)
            .append(";")
            .append("page:" + page)
            .append(";")
            .append("size:" + size)
            .append(";")
            .append("detail:" + detail)
            .append(";")
            .append("unpaged:" + unpaged)
            .append(";")
            .append(" ]")

        return sb.toString()
    }

}
