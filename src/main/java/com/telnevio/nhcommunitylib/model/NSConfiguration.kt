/*
 * Holds one configuration value tied to a user-to-apartment link, as a nullable, serializable data
 * record.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NSConfiguration(
    var identifier: String? = null,         // 业务id
    var userApartmentId: String? = null,    // 用户-楼盘关联id
    var value: String? = null               // 配置内容
) : Serializable {

    /**
     * This prints the fields as name:value; pairs in a fixed order, for example "[ Class:
     * NSConfiguration\tidentifier:null;…; ]".
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NSConfiguration").append("\t")
        sb.append("identifier:$identifier").append(";")
        sb.append("userApartmentId:$userApartmentId").append(";")
        sb.append("value:$value").append(";")
        sb.append(" ]")
        return sb.toString()
    }
}
