/*
 * Describes a resource record with fifteen nullable fields that default to null, covering
 * identifiers, platform and device type numbers, a checksum, a version, start and end times, a
 * key, a URL and a string array. Equality and hashing treat the array by its contents, while all
 * other fields use plain value comparison, so the two methods stay consistent with each other.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHResourceInfo(
    var deviceType: Int? = null,
    var resourceId: String? = null,
    var os: Int? = null,
    var resourceMd5: String? = null,
    var resourceName: String? = null,
    var remark: String? = null,
    var versionCode: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var resourceKey: String? = null,
    var resourceUrl: String? = null,
    var name: String? = null,
    var whiteList: Array<String>? = null,
    var id: String? = null,
    var tag: String? = null
): Serializable {
    override fun toString(): String {
        val sb = StringBuffer()
        // Produces name:value; pairs for all fifteen fields in declaration order, closing with "
        // ]". Null values print as "null".
        sb.append("[ Class: NHResourceInfo\t")
            .append("deviceType:$deviceType")
            .append(";")
            .append("resourceId:$resourceId")
            .append(";")
            .append("os:$os")
            .append(";")
            .append("resourceMd5:$resourceMd5")
            .append(";")
            .append("resourceName:$resourceName")
            .append(";")
            .append("remark:$remark")
            .append(";")
            .append("versionCode:$versionCode")
            .append(";")
            .append("startTime:$startTime")
            .append(";")
            .append("endTime:$endTime")
            .append(";")
            .append("resourceKey:$resourceKey")
            .append(";")
            .append("resourceUrl:$resourceUrl")
            .append(";")
            .append("name:$name")
            .append(";")
            .append("whiteList:$whiteList")
            .append(";")
            .append("id:$id")
            .append(";")
            .append("tag:$tag")
            .append(";")
        sb.append(" ]")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHResourceInfo) return false

        // Boxed Int and Long fields compare by value through ==, so two separately created
        // startTime values of 5L still match.
        if (deviceType != other.deviceType) return false
        if (resourceId != other.resourceId) return false
        if (os != other.os) return false
        if (resourceMd5 != other.resourceMd5) return false
        if (resourceName != other.resourceName) return false
        if (remark != other.remark) return false
        if (versionCode != other.versionCode) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (resourceKey != other.resourceKey) return false
        if (resourceUrl != other.resourceUrl) return false
        if (name != other.name) return false
        // Plain == on arrays compares identity, so contentEquals is used instead. Two distinct
        // arrays holding ["x"] count as equal, two nulls are equal, and null against an empty
        // array is unequal.
        if (!whiteList.contentEquals(other.whiteList)) return false
        if (id != other.id) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int's hash is its own value, so deviceType 1 with every other field null yields 31
        // raised to the fourteenth power, wrapped by Int overflow.
        var result = deviceType?.hashCode() ?: 0
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (os?.hashCode() ?: 0)
        result = 31 * result + (resourceMd5?.hashCode() ?: 0)
        result = 31 * result + (resourceName?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + (versionCode?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (resourceKey?.hashCode() ?: 0)
        result = 31 * result + (resourceUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the content-based equality: separate
        // arrays with equal elements give the same value, and a null array adds 0.
        result = 31 * result + (whiteList?.contentHashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }
}
