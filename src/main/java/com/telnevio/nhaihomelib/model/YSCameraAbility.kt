/*
 * Carries a camera's access token, serial, channel number and enable flag as nullable fields, and
 * is Serializable so it can travel through Java serialization.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class YSCameraAbility(
    var accessToken: String? = null,
    var deviceSerial: String? = null,
    var channelNo: Int? = null,
    var enable: YSBoolEnum? = null
) : Serializable {


    override fun toString(): String {
        val sb = StringBuffer()
        // The access token is included as it stands, and each null field prints as null.
        sb.append("[ Class: YSCameraAbility").append("\t").append("accessToken:" + accessToken).append(";").append("deviceSerial:" + deviceSerial).append(";").append("channelNo:" + channelNo.toString()).append(";").append("enable:" + enable.toString()).append(";").append(" ]")

        return sb.toString()
    }
}
