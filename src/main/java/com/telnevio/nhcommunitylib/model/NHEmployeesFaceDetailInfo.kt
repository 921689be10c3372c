/*
 * Holds the storage keys and MD5 values of a face image and its crop, plus an update time, as a
 * Serializable value whose fields are all nullable, default to null and can be reassigned.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHEmployeesFaceDetailInfo(
    var faceImageKey: String? = null,
    var faceMd5: String? = null,
    var faceCropKey: String? = null,
    var faceCropMd5: String? = null,
    var faceUpdateTime: Long? = null
) : Serializable {

    override fun toString(): String {
        val sb = StringBuffer()
        sb.apply {
            append("[ Class: NHEmployeesFaceDetailInfo").append("\t")
            // Concatenation turns a null field into the text null, so every field still appears in
            // the output.
            append("faceImageKey:" + faceImageKey).append(";")
            append("faceMd5:" + faceMd5).append(";")
            append("faceCropKey:" + faceCropKey).append(";")
            append("faceCropMd5:" + faceCropMd5).append(";")
            append("faceUpdateTime:" + faceUpdateTime).append(";")
            append(" ]")
        }
        return sb.toString()
    }
}
