/*
 * Bundles advertising-list request parameters: type and display filters plus paging.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

/**
 * getAdvertisingList -根据条件获取广告列表 请求参数
 */
data class NHGetAdvertisingListP(
    var type: NHAdType? = null,

    var displayType: NHAdDisplayType? = null,

    var page: Int?,

    var size: Int?) : Serializable {

    /**
     * page and size have no defaults, so every constructor call must supply them, though null is
     * allowed.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetAdvertisingListP").append("\t")
            .append("type:").append(type).append(";")
            .append("displayType:").append(displayType).append(";")
            .append("page:").append(page).append(";")
            .append("size:").append(size).append(";")
            .append(" ]")
            .toString()
    }
}
