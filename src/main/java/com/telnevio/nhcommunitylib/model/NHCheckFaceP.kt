/*
 * Holds the same five nullable, null-defaulted face fields as the employee face class, but as a
 * separate mutable Serializable data class, so the generated equals never treats an instance of
 * one as equal to the other.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHCheckFaceP(
    var faceImageKey: String? = null,

    var faceMd5: String? = null,

    var faceCropKey: String? = null,

    var faceCropMd5: String? = null,

    var faceUpdateTime: Int? = null
) : Serializable {
    /**
     * Differs from the employee version only in the class name it prints.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[")
            .append(" Class: NHCheckFaceP")
            .append("\t")
            .append("faceImageKey:$faceImageKey") .append(";")
            .append("faceMd5:$faceMd5") .append(";")
            .append("faceCropKey:$faceCropKey") .append(";")
            .append("faceCropMd5:$faceCropMd5") .append(";")
            .append("faceUpdateTime:$faceUpdateTime") .append(";")
            .append(" ]")
            .toString()
    }
}
