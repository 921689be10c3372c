/*
 * Pairs a mobile phone string with an SMS code in a mutable, serializable data class, both
 * nullable and defaulting to null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSDeleteUserMembersFaceP (
        var mobilePhone: String? = null,
        var smsCode: String? = null
) : Serializable {
    override fun toString(): String {
        // Replaces the generated toString and prints both values as they are, e.g.
        // "mobilePhone:123;smsCode:456;" inside the bracketed class label.
        return StringBuffer().append("[ Class: NSDeleteUserMembersFaceP").append("\t")
                .append("mobilePhone:$mobilePhone").append(";")
                .append("smsCode:$smsCode").append(";")
                .append(" ]").toString()
    }
}
