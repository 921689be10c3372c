/*
 * Carries a single optional customPlatform field, null by default, and overrides toString with a
 * bracketed label in which an unset value appears as null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetCustomTokenP (
    var customPlatform : NHCustomPlatform? = null
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetCustomTokenP")
            .append("\t").append("customPlatform:" + customPlatform)
            .append(";").append(" ]")
            .toString()
    }
}
