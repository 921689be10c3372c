/*
 * Describes a relay as three nullable strings, with hand-written equality, hash and text form that
 * each compare or print all three in declaration order.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHRelay(
    var iotId: String? = null,
    var name: String? = null,
    var dtmf: String? = null
): Serializable {
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NHRelay\t")
                .append("iotId:$iotId")
                .append(";")
                .append("name:$name")
                .append(";")
                .append("dtmf:$dtmf")
                .append(";")
        sb.append(" ]")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHRelay) return false

        if (iotId != other.iotId) return false
        if (name != other.name) return false
        if (dtmf != other.dtmf) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the hashes as (iotId·31 + name)·31 + dtmf, with null counting as 0. For example,
        // with only name "a" (hash 97) set: 0, then 97, then 31·97 = 3007.
        var result = iotId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (dtmf?.hashCode() ?: 0)
        return result
    }
}
