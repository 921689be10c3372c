/*
 * Wraps one nullable type string as a Serializable parameter object.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetPublicDeviceListP(
    var type: String? = null
) : Serializable {

    /**
     * A default instance prints "type:null;" after the class label.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetPublicDeviceListP").append("\t")
            .append("type:" + type).append(";")
            .append(" ]").toString()
    }
}
