/*
 * Serializable data class for an SMS login request in which smsCode is required and non-null;
 * phone, area, mail and isAutoRegister may be omitted.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHLoginSmsP(
	var mobilePhone: String? = null,
	var mobileArea: String? = null,
	var smsCode: String,
	var mail: String? = null,
	var isAutoRegister: Boolean? = null
) : Serializable {

	/**
	 * Omitted fields print as null.
	 */
	override fun toString(): String {
		return StringBuffer().append("[ Class: NHLoginSmsP").append("\t")
			.append("mobilePhone:" + mobilePhone).append(";")
			.append("mobileArea:" + mobileArea).append(";")
			.append("smsCode:" + smsCode).append(";")
			.append("mail:" + mail).append(";")
			.append("isAutoRegister:" + isAutoRegister).append(";")
			.append(" ]").toString()
	}
}
