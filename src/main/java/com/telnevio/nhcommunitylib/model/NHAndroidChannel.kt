/*
 * Describes a push notification channel by id, name and description, all nullable and null by
 * default, with field-by-field equality, hashing and a labelled toString.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * 推送通道应具有的属性
 */
data class NHAndroidChannel(
    /** 规定推送通道的ID */
    var id: String? = null,
    /** 规定推送通道的名称 */
    var name: String? = null,
    /** 规定推送通道的描述 */
    var desc: String? = null
) : Serializable {
    override fun toString(): String {
        val sb = StringBuffer().append("[ Class: NHAndroidChannel")
            .append("\t")
            .append("id:${id}")
            .append(";")
            .append("name:${name}")
            .append(";")
            .append("desc:${desc}")
            .append(";")
            .append(" ]")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHAndroidChannel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (desc != other.desc) return false
        return true
    }

    /**
     * Null fields add 0 after each multiplication, so with only id set the hash is 961 times
     * id.hashCode(), since 31 times 31 is 961.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        return result
    }
}
