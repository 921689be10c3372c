/*
 * Records, for one device type, whether devices of that type are aggregated, as a serializable
 * pair whose fields may both be null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHAggregationItem(
    var deviceType: Int? = null,  //设备类型
    var aggregation: Boolean? = null  //是否聚合
) : Serializable {

    /**
     * A missing flag prints as aggregation:null;.
     */
    override fun toString(): String {
        var objDesc: StringBuffer = StringBuffer()

        objDesc.append("[ Class: NHAggregationItem").append("\t")
                .append("deviceType:" + deviceType).append(";")
                .append("aggregation:" + aggregation).append(";")
                .append(" ]")

        return objDesc.toString()
    }

}
