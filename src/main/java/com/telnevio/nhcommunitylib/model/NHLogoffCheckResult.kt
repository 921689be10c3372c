/*
 * Serializable data class holding two nullable Boolean flags, exitFace and
 * exitSmarthomeManagerApartments, each null until set.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHLogoffCheckResult(
	var exitFace: Boolean? = null,
	var exitSmarthomeManagerApartments: Boolean? = null
) : Serializable {

	/**
	 * Unset flags print as null, e.g. exitFace:true;exitSmarthomeManagerApartments:null;
	 */
	override fun toString(): String {
		return StringBuffer().append("[ Class: NHLogoffCheckResult").append("\t")
			.append("exitFace:" + exitFace).append(";")
			.append("exitSmarthomeManagerApartments:" + exitSmarthomeManagerApartments).append(";")
			.append(" ]").toString()
	}
}
