/*
 * Wraps an array of products in one serializable holder whose toString prints the array's default
 * text rather than each product.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSProductResult constructor(var products: Array<RCSProduct>? = null) : Serializable {

    override fun toString(): String {
        return StringBuffer().append("[ Class: RCSProductResult").append("\t")
            .append("products:" + products).append(";")
            .append(" ]").toString()
    }
}
