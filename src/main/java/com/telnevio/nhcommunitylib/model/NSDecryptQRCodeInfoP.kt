/*
 * Carries a nullable decrypted string and integer type as a serializable data class whose toString
 * labels both values.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSDecryptQRCodeInfoP (
        var decryptContent: String? = null,
        var type: Int? = null
) : Serializable {
    override fun toString(): String {
        // Unset fields appear as "null", e.g. "[ Class:
        // NSDecryptQRCodeInfoP\tdecryptContent:null;type:null; ]".
        return StringBuffer().append("[ Class: NSDecryptQRCodeInfoP").append("\t")
                .append("decryptContent:$decryptContent").append(";")
                .append("type:$type").append(";")
                .append(" ]").toString()
    }
}
