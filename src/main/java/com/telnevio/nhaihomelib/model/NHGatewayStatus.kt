/*
 * Carries a status record keyed by sn, where every field is nullable and mutable and the class is
 * serializable.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGatewayStatus(
    var sn: String? = null,

    var status: Int? = null,

    var activeTime: Long? = null,

    var lastOnlineTime: Long? = null) : Serializable {

    /**
     * Output reads "[ Class: NHGatewayStatus", a tab, then "sn:…;status:…;" and so on, closing
     * with " ]", with unset values shown as null.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGatewayStatus").append("\t")
            .append("sn:").append(sn).append(";")
            .append("status:").append(status).append(";")
            .append("activeTime:").append(activeTime).append(";")
            .append("lastOnlineTime:").append(lastOnlineTime).append(";")
            .append(" ]")
            .toString()
    }

}
