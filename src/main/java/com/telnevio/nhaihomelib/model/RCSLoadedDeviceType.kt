/*
 * Describes a loaded device type as a serializable record with nullable fields: a string id and
 * name, an integer type id, a detail page string, and arrays of properties, category ids and
 * RCSLoadedDeviceImage entries. Because the fields are arrays, the generated equals and hashCode
 * compare them by reference, not by contents.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSLoadedDeviceType(
    var id: String? = null,
    var name: String? = null,
    var loadedDeviceTypeId: Int? = null,
    var detailPage: String? = null,
    var properties: Array<RCSProperty>? = null,
    var categories: Array<Int>? = null,
    var images: Array<RCSLoadedDeviceImage>? = null
) : Serializable {

    /**
     * Follows the same layout as RCSLoadedDeviceImage.toString, but the images array is printed
     * through its own default toString, so the nested image details never appear here.
     */
    override fun toString(): String {
        val sb = StringBuffer()
            .append("[ Class: RCSLoadedDeviceType")
            .append("\t")
            .append("id:" + id).append(";")
            .append("name:" + name).append(";")
            .append("loadedDeviceTypeId:" + loadedDeviceTypeId).append(";")
            .append("detailPage:" + detailPage).append(";")
            .append("properties:" + properties).append(";")
            .append("categories:" + categories).append(";")
            .append("images:" + images).append(";")
            .append(" ]")
        return sb.toString()
    }
}
