/*
 * Holds the address and sceneId that NHScene keeps in its metadata field, with equality, hashing
 * and text form covering both.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHSceneMetadata(

    var address: String? = null,

    var sceneId: String? = null
) : Serializable {

    override fun toString(): String {
        return StringBuffer().
            append("[ Class: NHSceneMetadata").append("\t").
            append("address:" + address).append(";").
            append("sceneId:" + sceneId).append(";").
            append(" ]").toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHSceneMetadata) return false

        if (address != other.address) return false
        if (sceneId != other.sceneId) return false

        return true
    }

    override fun hashCode(): Int {
        // For address "a" and a null sceneId the result is 31 * 97 + 0 = 3007, since the
        // one-character string "a" hashes to its character code.
        var result = address?.hashCode() ?: 0
        result = 31 * result + (sceneId?.hashCode() ?: 0)
        return result
    }


}
