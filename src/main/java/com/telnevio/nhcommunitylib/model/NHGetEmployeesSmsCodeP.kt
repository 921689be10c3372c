/*
 * Carries an optional mail and a required NHVerifyType type; type has no default, so every
 * construction must supply it, while mail may be left null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetEmployeesSmsCodeP (
    var mail : String? = null,
    var type : NHVerifyType
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetEmployeesSmsCodeP")
            .append("\t").append("mail:" + mail)
            .append(";").append("type:" + type)
            .append(";").append(" ]")
            .toString()
    }
}
