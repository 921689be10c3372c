/*
 * Holds page, size and unpaged as nullable values defaulting to null, the same three fields as
 * RCSListRequest, printed under a different class name.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSGetSceneTypesP (
    var page: Int? = null,
    var size: Int? = null,
    var unpaged: Boolean? = null
) : Serializable {

    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("[ Class: RCSGetSceneTypesP")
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
