/*
 * Carries one alarm report from a topic message: its id, report time, type, name, level, apartment
 * and community ids, and the array of devices that raised it. Every field is nullable and defaults
 * to null, so an instance can start empty and be filled in later through its var properties.
 * equals and hashCode are overridden so the device array is compared by its elements rather than
 * by reference, which keeps the two consistent for sets and map keys.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * 主题消息 - 报警信息
 */
data class NHAlarmBody(
    /** 报警ID */
    var id: String? = null,
    /** 上报时间 */
    var time: Long? = null,
    /** 报警类型 */
    var type: NHAlarmType? = null,
    /** 报警名字 */
    var name: String? = null,
    /** 等级 */
    var level: NHMessageLevel? = null,
    /** 房号id */
    var apartmentId: String? = null,
    /** 房号 */
    var apartmentName: String? = null,
    /** 小区id */
    var communityId: String? = null,
    /** 报警设备列表 */
    var subDeviceDataList: Array<NHAlarmDevice>? = null,
) : Serializable {
    /**
     * Builds a single-line, semicolon-separated dump with each field labelled; subDeviceDataList
     * is interpolated directly, so it shows the array's default JVM form rather than the devices
     * inside it.
     */
    override fun toString(): String {
        val sb = StringBuffer()
            .append("[ Class: NHAlarmBody").append("\t")
            .append("id:${id}").append(";")
            .append("time:${time}").append(";")
            .append("type:${type}").append(";")
            .append("name:${name}").append(";")
            .append("level:${level}").append(";")
            .append("apartmentId:${apartmentId}").append(";")
            .append("apartmentName:${apartmentName}").append(";")
            .append("communityId:${communityId}").append(";")
            .append("subDeviceDataList:${subDeviceDataList}").append(";")
            .append(" ]")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHAlarmBody) return false

        if (id != other.id) return false
        if (time != other.time) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (level != other.level) return false
        if (apartmentId != other.apartmentId) return false
        if (apartmentName != other.apartmentName) return false
        if (communityId != other.communityId) return false
        // contentEquals compares element by element through NHAlarmDevice.equals and treats two
        // null arrays as equal, whereas the data class default would compare array references.
        if (!subDeviceDataList.contentEquals(other.subDeviceDataList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (apartmentId?.hashCode() ?: 0)
        result = 31 * result + (apartmentName?.hashCode() ?: 0)
        result = 31 * result + (communityId?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals check above, so bodies with equal device lists
        // also hash alike; a null list adds 0.
        result = 31 * result + (subDeviceDataList?.contentHashCode() ?: 0)
        return result
    }
}
