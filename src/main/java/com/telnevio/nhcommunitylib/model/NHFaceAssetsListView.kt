/*
 * Wraps a nullable array of NHFaceAssetsView entries in one Serializable object whose toString
 * prints a single bracketed line.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHFaceAssetsListView(
    var list: Array<NHFaceAssetsView>? = null
) : Serializable {

    override fun toString(): String {
        val sb = StringBuffer()
        sb.apply {
            append("[ Class: NHFaceAssetsListView").append("\t")
            append("list:" + list).append(";")
            append(" ]")
        }
        return sb.toString()
    }
}
