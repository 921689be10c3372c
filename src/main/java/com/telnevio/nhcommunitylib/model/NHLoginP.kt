/*
 * Serializable data class for login input: optional login name, mobile area and phone, plus a
 * password that must be given and cannot be null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHLoginP(
	var loginName: String? = null,
	var mobileArea: String? = null,
	var mobilePhone: String? = null,
	var password: String
) : Serializable {

	override fun toString(): String {
		return StringBuffer().append("[ Class: NHLoginP").append("\t")
			.append("loginName:" + loginName).append(";")
			.append("mobileArea:" + mobileArea).append(";")
			.append("mobilePhone:" + mobilePhone).append(";")
			.append("password:" + password).append(";")
			.append(" ]").toString()
	}
}
