/*
 * Holds an access token and its refresh token as a serializable value, with hand-written equality,
 * hash and text form over both strings, which can never be null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHRefreshTokenWithApiP(
    var token: String,
    var refreshToken: String
): Serializable {
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NHRefreshTokenWithApiP\t")
            .append("token:${token}")
            .append(";")
            .append("refreshToken:${refreshToken}")
            .append(";")
            .append(" ]")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHRefreshTokenWithApiP) return false

        if (token != other.token) return false
        if (refreshToken != other.refreshToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31·h1 + h2. For example, token "a" (hash 97) and refreshToken
        // "b" (hash 98) give 31·97 + 98 = 3105. Larger hashes overflow and wrap silently in Int
        // arithmetic.
        var result = token.hashCode()
        result = 31 * result + refreshToken.hashCode()
        return result
    }
}
