/*
 * Holds a token and a refresh token as required non-null constructor values, so the class has no
 * empty constructor, and toString prints both fields in the same bracketed format.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * 刷新token
 */
data class NHRefreshTokenP(var token: String, var refreshToken: String) : Serializable {

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("[").append(" ").append("Class: NHRefreshTokenP").append("\t")
        buffer.append("token:" + token).append(";")
        buffer.append("refreshToken:" + refreshToken).append(";")
        buffer.append(" ").append("]")
        return buffer.toString()
    }
}
