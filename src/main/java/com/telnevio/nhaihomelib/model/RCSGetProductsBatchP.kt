/*
 * Wraps one nullable detail flag, null by default, in a Serializable data class.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSGetProductsBatchP (
    var detail: Boolean? = null
) : Serializable {

    /**
     * Prints e.g. [ Class: RCSGetProductsBatchP, a tab, detail:true; ] on one line.
     */
    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("[ Class: RCSGetProductsBatchP")
            .append("\t")
            .append("detail:" + detail)
            .append(";")
            .append(" ]")

        return sb.toString()
    }

}
