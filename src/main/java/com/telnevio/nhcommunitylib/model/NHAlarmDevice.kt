/*
 * Describes one device in an alarm report by sensor type, sensor name, position and device name,
 * all nullable with null defaults. NHAlarmBody keeps these in an array and compares them element
 * by element, so this equals decides when two alarm device lists count as equal.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * 主题消息 - 报警设备
 */
data class NHAlarmDevice(
    /** 传感器类型 */
    var sensorType: NHAlarmSensorType? = null,
    /** 传感器名 */
    var sensorName: String? = null,
    /** 位置 */
    var position: String? = null,
    /** 设备名 */
    var name: String? = null,
) : Serializable {
    override fun toString(): String {
        val sb = StringBuffer()
            .append("[ Class: NHAlarmDevice").append("\t")
            .append("sensorType:${sensorType}").append(";")
            .append("sensorName:${sensorName}").append(";")
            .append("position:${position}").append(";")
            .append("name:${name}").append(";")
            .append(" ]")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHAlarmDevice) return false

        if (sensorType != other.sensorType) return false
        if (sensorName != other.sensorName) return false
        if (position != other.position) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the multiplier 31 and uses 0 for null, so a
     * device with all four fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = sensorType?.hashCode() ?: 0
        result = 31 * result + (sensorName?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
