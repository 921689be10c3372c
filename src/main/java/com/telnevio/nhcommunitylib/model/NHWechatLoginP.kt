/*
 * Wraps a single non-null code string with no default, so it must be given on construction, and
 * toString prints it as "code:…;".
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHWechatLoginP(var code: String)
    : Serializable {
    override fun toString(): String {
        val sb: StringBuffer = StringBuffer()
                .append("[").append(" ").append("Class: NHWechatLoginP").append("\t")
                .append("code" + ":" + this.code).append(";")
                .append(" ").append("]")
        return sb.toString()
    }
}
