/*
 * Carries a phone number, an optional area code and an SMS code for verification. The phone number
 * and SMS code are non-null and have no defaults, so both must be supplied.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * NH éªŒè¯æ‰‹æœºå·P
 */
data class NHIdentifyMobilePhoneP(
    var mobilePhone: String,
    var mobileArea: String? = null,
    var smsCode: String
        ) : Serializable
{
    override fun toString(): String
    {
        // A missing area code prints as "mobileArea:null;".
        return StringBuffer().append("[ Class: NHIdentifyMobilePhoneP" ).append("\t").
        append("mobilePhone:" + mobilePhone) .append(";").
        append("mobileArea:" + mobileArea) .append(";").
        append("smsCode:" + smsCode) .append(";").
        append(" ]").toString()
    }
}
