/*
 * Holds getDeviceList request parameters: optional zone and sn filters, four NHBoolEnum flags and
 * paging, in a serializable data class.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

/**
 * getDeviceList 请求参数
 */
data class NHGetDeviceListP(
        var zoneId: String? = null,

        var sn: String? = null,

        var isAttention: NHBoolEnum? = null,

        var isOrder: NHBoolEnum? = null,

        var zoneIdAbsent: NHBoolEnum? = null,

        var isQueryStatus: NHBoolEnum? = null,

        var page: Int?,

        var size: Int?) : Serializable {

    /**
     * As a data class, equals and copy cover all eight constructor fields. page and size have no
     * defaults, so construction must pass values for them, null included. toString lists the
     * fields in declaration order.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetDeviceListP").append("\t")
            .append("zoneId:").append(zoneId).append(";")
            .append("sn:").append(sn).append(";")
            .append("isAttention:").append(isAttention).append(";")
            .append("isOrder:").append(isOrder).append(";")
            .append("zoneIdAbsent:").append(zoneIdAbsent).append(";")
            .append("isQueryStatus:").append(isQueryStatus).append(";")
            .append("page:").append(page).append(";")
            .append("size:").append(size).append(";")
            .append(" ]")
            .toString()
    }

}
