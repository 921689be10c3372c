/*
 * Wraps a nullable array of face access grant records so a whole set can travel or be serialized
 * as one value.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHFaceAssetsListEmployees(
    var list: Array<NHFaceAssetsEmployees>? = null
) : Serializable {

    override fun toString(): String {
        val sb = StringBuffer()
        sb.apply {
            append("[ Class: NHFaceAssetsListEmployees").append("\t")
            append("list:" + list).append(";")
            append(" ]")
        }
        return sb.toString()
    }
}
