/*
 * Holds getArea request parameters: a country code, a deep level, a parent id and paging, all
 * nullable.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

/**
 * getArea 请求参数
 */
data class NHGetAreaP(
    var countryCode: String? = null,

    var deep: NHDeep? = null,

    var parentId: String? = null,

    var page: Int?,

    var size: Int?) : Serializable {

    /**
     * page and size lack defaults and must be passed explicitly, while the other fields default to
     * null and print as null.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[ Class: NHGetAreaP").append("\t")
            .append("countryCode:").append(countryCode).append(";")
            .append("deep:").append(deep).append(";")
            .append("parentId:").append(parentId).append(";")
            .append("page:").append(page).append(";")
            .append("size:").append(size).append(";")
            .append(" ]")
            .toString()
    }
}
