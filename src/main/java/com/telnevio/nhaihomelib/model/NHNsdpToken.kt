/*
 * Holds a token string, a Long expiry time and an optional NHNsdpExtend in a mutable serializable
 * record.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHNsdpToken(
        var token:String? =null,
        var expireTime:Long? = null,
        var extend:NHNsdpExtend? = null
):Serializable{
    /**
     * The nested extend is rendered through its own toString, so its bracketed text appears
     * inline.
     */
    override fun toString(): String {
        return  StringBuffer()
                .append("[ Class: " + (NHNsdpToken::class.simpleName))
                .append("\t")
                .append("token:$token")
                .append(";")
                .append("expireTime:$expireTime")
                .append(";")
                .append("extend:$extend")
                .append(";")
                .append(" ]")
                .toString()
    }
}
