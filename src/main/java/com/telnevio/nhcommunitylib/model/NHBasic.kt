/*
 * Holds the two fetch intervals carried in NHAppConfig, for device status and device identifier
 * data, as nullable Ints compared and hashed field by field.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * NHAppConfig中的基础信息
 */
data class NHBasic(
    /** 设备状态获取间隔 */
    var deviceStatusFetchInterval: Int? = null,
    /** 设备标识数据获取间隔 */
    var deviceIdentifierFetchInterval: Int? = null
) : Serializable {
    override fun toString(): String {
        val sb = StringBuffer()
            .append("[ Class: NHBasic").append("\t")
            .append("deviceStatusFetchInterval:${deviceStatusFetchInterval}").append(";")
            .append("deviceIdentifierFetchInterval:${deviceIdentifierFetchInterval}").append(";")
            .append(" ]")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHBasic) return false
        if (deviceStatusFetchInterval != other.deviceStatusFetchInterval) return false
        if (deviceIdentifierFetchInterval != other.deviceIdentifierFetchInterval) return false
        return true
    }

    /**
     * An Int's hash is its own value, so it is used directly: intervals 5 and 10 give 31*5+10 =
     * 165. Null maps to 0, so NHBasic(null, 3) and NHBasic(0, 3) both hash to 3 yet are not equal.
     */
    override fun hashCode(): Int {
        var result = deviceStatusFetchInterval ?: 0
        result = 31 * result + (deviceIdentifierFetchInterval ?: 0)
        return result
    }
}
