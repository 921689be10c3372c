/*
 * Pairs a reactor id with a linkage status in a mutable serializable record, both nullable,
 * printed by toString as the class name, a tab, and name:value; pairs.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHLinkageStatusResult(
    var reactorId:String? = null,
    var status:NHLinkageStatus? = null
): Serializable {
    override fun toString(): String {
        return  StringBuffer()
                .append("[ Class: " + (NHLinkageStatusResult::class.simpleName))
                .append("\t")
                .append("reactorId:$reactorId")
                .append(";")
                .append("status:$status")
                .append(";")
                .append(" ]")
                .toString()
    }
}
