/*
 * Describes a time condition as arrays of days, times and dates plus two nullable type codes.
 * equals checks each array for null on both sides before comparing contents, and hashCode folds
 * the same five fields with content hashes, so the two agree.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHTimeCondition(
    /**
     * Array of days
     */
    var day: Array<Int?>? = null,
    /**
     * Array of times
     */
    var time: Array<String?>? = null,
    var timeType: Int? = null,
    var dayType: Int? = null,
    /**
     * Array of dates
     */
    var date: Array<String?>? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means only objects of exactly this class
        // can be equal.
        if (javaClass != other?.javaClass) return false

        other as NHTimeCondition
        if (day != null) {
            if (other.day == null) return false
            if (!day.contentEquals(other.day)) return false
        } else if (other.day != null) return false
        if (time != null) {
            if (other.time == null) return false
            if (!time.contentEquals(other.time)) return false
        } else if (other.time != null) return false
        if (timeType != other.timeType) return false
        if (dayType != other.dayType) return false
        if (date != null) {
            if (other.date == null) return false
            if (!date.contentEquals(other.date)) return false
        } else if (other.date != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (day?.contentHashCode() ?: 0)
        result = 31 * result + (time?.contentHashCode() ?: 0)
        // The nullable Int is added as is, so null and 0 hash alike; with timeType 1, dayType 2
        // and all arrays null the steps give 0, 0, 1, 33 and 1023.
        result = 31 * result + (timeType ?: 0)
        result = 31 * result + (dayType ?: 0)
        result = 31 * result + (date?.contentHashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        // Arrays print by identity, not by their elements.
        return StringBuffer()
            .append("[ Class: NHTimeCondition")
            .append("\t")
            .append("day:" + day)
            .append(";")
            .append("time:" + time)
            .append(";")
            .append("timeType:" + timeType)
            .append(";")
            .append("dayType:" + dayType)
            .append(";")
            .append("date:" + date)
            .append(";")
            .append(" ]")
            .toString()
    }
}
