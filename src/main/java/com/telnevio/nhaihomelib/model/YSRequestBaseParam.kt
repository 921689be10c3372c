/*
 * Pairs an access token with a device serial, both nullable and defaulting to null, in a
 * Serializable data class.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class YSRequestBaseParam(
        var accessToken: String? = null,

        //序列号
        var deviceSerial: String? = null
): Serializable {

    /**
     * Prints both fields as name:value pairs, so an unset serial shows as deviceSerial:null.
     */
    override fun toString(): String {

        val buffer = StringBuffer()

        buffer
                .append("[ Class: YSRequestBaseParam")
                .append("\t")
                .append("accessToken:" + accessToken)
                .append(";")
                .append("deviceSerial:" + deviceSerial)
                .append(";")
                .append(" ]")
        return buffer.toString()
    }

}
