/*
 * Serializable data holder for a nullable reactorId plus nullable page and size integers.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

/**
 * reactorId defaults to null but page and size have no defaults, so a call that leaves out
 * reactorId must pass page and size by name.
 */
data class NHGetLocalLinkageStatusListP(
    var reactorId: String? = null,
    var page: Int?,
    var size: Int?
):Serializable
{
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetLocalLinkageStatusListP")
            .append("\t")
            .append("${"reactorId:"}${reactorId}")
            .append(";")
            .append("${"page:"}${page}")
            .append(";")
            .append("${"size:"}${size}")
            .append(";")
            .append(" ]")
            .toString()
    }
}
