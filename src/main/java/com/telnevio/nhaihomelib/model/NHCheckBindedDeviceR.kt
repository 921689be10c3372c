/*
 * Wraps one nullable success flag in a Serializable data class, so null, true and false are three
 * distinct states for callers to handle.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHCheckBindedDeviceR(

        var success: Boolean?=null
):Serializable {

    override fun toString(): String {
        var result = StringBuffer().append("[ Class: NHCheckBindedDeviceR")
                .append("\t").append("success:" + success)
                .append(";").append(" ]")

        return result.toString()
    }
}
