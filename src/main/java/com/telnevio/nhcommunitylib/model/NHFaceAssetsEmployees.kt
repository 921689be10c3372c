/*
 * Records one community access grant tied to a face: an access id, community identifiers, start
 * and end times, a confirmation flag and separate reasons for a failed creation and a failed
 * deletion.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * Every property defaults to null, so a no-argument constructor exists, and equals, hashCode and
 * copy are generated from all eight properties.
 */
data class NHFaceAssetsEmployees(
    var accessId: String? = null,
    var communityName: String? = null,
    var communityId: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var faceAuthConfirmed: Int? = null,
    var createfailedReason: String? = null,
    var deletefailedReason: String? = null
) : Serializable {

    override fun toString(): String {
        val sb = StringBuffer()
        sb.apply {
            append("[ Class: NHFaceAssetsEmployees").append("\t")
            append("accessId:" + accessId).append(";")
            append("communityName:" + communityName).append(";")
            append("communityId:" + communityId).append(";")
            append("startTime:" + startTime).append(";")
            append("endTime:" + endTime).append(";")
            append("faceAuthConfirmed:" + faceAuthConfirmed).append(";")
            append("createfailedReason:" + createfailedReason).append(";")
            append("deletefailedReason:" + deletefailedReason).append(";")
            append(" ]")
        }
        return sb.toString()
    }
}
