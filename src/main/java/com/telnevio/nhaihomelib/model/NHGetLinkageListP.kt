/*
 * Serializable data holder for nullable page and size integers.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

/**
 * Neither parameter has a default, so every caller must pass both, even if only as null.
 */
data class NHGetLinkageListP(
    var page: Int?,
    var size: Int?
):Serializable
{
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetLinkageListP")
            .append("\t")
            .append("${"page:"}${page}")
            .append(";")
            .append("${"size:"}${size}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
