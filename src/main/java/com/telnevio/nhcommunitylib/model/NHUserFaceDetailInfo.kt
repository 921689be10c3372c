/*
 * Carries a user's face image reference with its update time and the publicsDeviceEnable settings,
 * and formats them into one bracketed line.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * faceUpdateTime is a nullable Long and publicsDeviceEnable a nullable Int, while the two later
 * times stay strings; all default to null.
 */
data class NHUserFaceDetailInfo(
    var faceUrl: String? = null,
    var faceImageKey: String? = null,
    var faceUpdateTime: Long? = null,
    var publicsDeviceEnable: Int? = null,
    var publicsDeviceEffectTime: String? = null,
    var expiredTime: String? = null
) : Serializable {

    override fun toString(): String {
        // Unset values print as null, e.g. faceUpdateTime:null; when no update time is held.
        return java.lang.StringBuffer()
            .append("[ Class: NHUserFaceDetailInfo")
            .append("\t")
            .append("faceUrl:" + faceUrl)
            .append(";")
            .append("faceImageKey:" + faceImageKey)
            .append(";")
            .append("faceUpdateTime:" + faceUpdateTime)
            .append(";")
            .append("publicsDeviceEnable:" + publicsDeviceEnable)
            .append(";")
            .append("publicsDeviceEffectTime:" + publicsDeviceEffectTime)
            .append(";")
            .append("expiredTime:" + expiredTime)
            .append(";")
            .append(" ]")
            .toString()
    }
}
