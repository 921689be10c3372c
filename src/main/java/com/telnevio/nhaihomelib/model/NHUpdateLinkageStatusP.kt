/*
 * Wraps one nullable linkage status for sending or storing, with equality and hashing that depend
 * only on that status.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHUpdateLinkageStatusP(
    var status: NHLinkageStatus? = null
) : Serializable {

    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHUpdateLinkageStatusP")
            .append("\t")
            .append("status:" + status)
            .append(";")
            .append(" ]")
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHUpdateLinkageStatusP) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // A null status hashes to 0, matching equals, where two null statuses are equal.
        return status?.hashCode() ?: 0
    }
}
