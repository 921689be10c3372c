/*
 * Carries the parameters of a mirror command for one device channel: access token, device serial,
 * channel number and command, each nullable and defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class YSPtzMirror(
        var accessToken: String? = null,
        var deviceSerial: String? = null,
        var channelNo: Int? = null,
        var command: YSMirrorCommand? = null
): Serializable {

    /**
     * Replaces the generated toString with a tab after the class name and fields joined by
     * semicolons; command is printed through its own toString, and an unset channelNo appears as
     * channelNo:null.
     */
    override fun toString(): String {

        val buffer = StringBuffer()

        buffer
                .append("[ Class: YSPtzMirror")
                .append("\t")
                .append("accessToken:" + accessToken)
                .append(";")
                .append("deviceSerial:" + deviceSerial)
                .append(";")
                .append("channelNo:" + channelNo)
                .append(";")
                .append("command:" + command)
                .append(";")
                .append(" ]")
        return buffer.toString()
    }

}
