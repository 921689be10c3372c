/*
 * Serializable data class pairing a nullable face image URL with a nullable image key, both
 * defaulting to null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHInputUserFaceP(
	var faceUrl: String? = null,
	var faceImageKey: String? = null
) : Serializable {

	override fun toString(): String {
		return StringBuffer().append("[ Class: NHInputUserFaceP").append("\t")
			.append("faceUrl:" + faceUrl).append(";")
			.append("faceImageKey:" + faceImageKey).append(";")
			.append(" ]").toString()
	}
}
