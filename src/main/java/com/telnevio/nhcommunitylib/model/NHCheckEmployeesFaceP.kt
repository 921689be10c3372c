/*
 * Carries face image and crop keys, the MD5 string stored with each, and an update time as an Int.
 * It is a mutable Serializable data class whose fields are all nullable and default to null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHCheckEmployeesFaceP(
    var faceImageKey: String? = null,

    var faceMd5: String? = null,

    var faceCropKey: String? = null,

    var faceCropMd5: String? = null,

    var faceUpdateTime: Int? = null
) : Serializable {
    /**
     * Writes each field as name:value followed by a semicolon inside brackets; unset fields appear
     * as null.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[")
            .append(" Class: NHCheckEmployeesFaceP")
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
