/*
 * Bundles the configuration handed to the client app: push settings, storage settings, basic fetch
 * intervals and smart-device configuration, each an optional nested object. equals and hashCode
 * hand off to each nested object's own equals and hashCode. Two configs therefore match only as
 * deeply as those types compare their contents.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * 返回给客户端的App配置数据，包括阿里云推送配置数据，阿里云存储配置数据，其他配置数据
 */
data class NHAppConfig(
    /** 阿里云推送相关 */
    var push: NHALiPush? = null,
    /** 阿里云存储相关 */
    var storage: NHALiStorage? = null,
    /** 一些基础信息，主要包含设备状态以及设备标识数据的获取间隔 */
    var basic: NHBasic? = null,
    /** 智能设备配置 */
    var smartDeviceConfiguration: NHSmartDeviceConfiguration? = null
) : Serializable {
    override fun toString(): String {
        val sb = StringBuffer().append("[ Class: NHAppConfig")
            .append("\t")
            .append("push:${push}")
            .append(";")
            .append("storage:${storage}")
            .append(";")
            .append("basic:${basic}")
            .append(";")
            .append("smartDeviceConfiguration:${smartDeviceConfiguration}")
            .append(";")
            .append(" ]")
        return sb.toString()
    }

    /**
     * A null section equals only another null section; comparing a present section against null
     * returns false without calling into it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHAppConfig) return false
        if (push != other.push) return false
        if (storage != other.storage) return false
        if (basic != other.basic) return false
        if (smartDeviceConfiguration != other.smartDeviceConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = push?.hashCode() ?: 0
        result = 31 * result + (storage?.hashCode() ?: 0)
        result = 31 * result + (basic?.hashCode() ?: 0)
        result = 31 * result + (smartDeviceConfiguration?.hashCode() ?: 0)
        return result
    }
}
