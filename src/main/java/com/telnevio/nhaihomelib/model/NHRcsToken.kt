/*
 * Carries an access token string and a nullable Long named expired, with equality, hashing and
 * text form all covering both fields.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHRcsToken(

        var accessToken: String? = null,

        var expired: Long? = null

): Serializable {
    
    override fun toString(): String {
        return StringBuffer().
            append("[ Class: NHRcsToken").append("\t").
            append("accessToken:" + accessToken).append(";").
            append("expired:" + expired).append(";").
            append(" ]").toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHRcsToken) return false

        if (accessToken != other.accessToken) return false
        if (expired != other.expired) return false

        return true
    }

    override fun hashCode(): Int {
        // With accessToken null and expired 5, the result is 31 * 0 + 5 = 5, because a Long whose
        // high 32 bits are zero hashes to its own value.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (expired?.hashCode() ?: 0)
        return result
    }
    
    
}
