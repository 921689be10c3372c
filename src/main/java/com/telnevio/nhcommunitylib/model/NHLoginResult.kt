/*
 * Serializable data class gathering a login's returned token, employee and user info objects, auth
 * code and isBind flag, each nullable with a null default.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHLoginResult(
	var tokenInfo: NHToken? = null,
	var employeeInfo: NHEmployeeInfo? = null,
	var authCode: String? = null,
	var userInfo: NHUserInfo? = null,
	var isBind: Boolean? = null
) : Serializable {

	/**
	 * Nested objects appear through their own toString.
	 */
	override fun toString(): String {
		return StringBuffer().append("[ Class: NHLoginResult").append("\t")
			.append("tokenInfo:" + tokenInfo).append(";")
			.append("employeeInfo:" + employeeInfo).append(";")
			.append("authCode:" + authCode).append(";")
			.append("userInfo:" + userInfo).append(";")
			.append("isBind:" + isBind).append(";")
			.append(" ]").toString()
	}
}
