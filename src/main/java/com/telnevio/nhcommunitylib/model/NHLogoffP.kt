/*
 * Serializable data class with three optional strings, mobile phone, mail and SMS code, each
 * defaulting to null so callers may fill any subset.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHLogoffP(
	var mobilePhone: String? = null,
	var mail: String? = null,
	var smsCode: String? = null
) : Serializable {

	override fun toString(): String {
		return StringBuffer().append("[ Class: NHLogoffP").append("\t")
			.append("mobilePhone:" + mobilePhone).append(";")
			.append("mail:" + mail).append(";")
			.append("smsCode:" + smsCode).append(";")
			.append(" ]").toString()
	}
}
