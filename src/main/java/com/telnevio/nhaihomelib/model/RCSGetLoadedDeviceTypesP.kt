/*
 * Holds seven nullable, mutable values that all default to null, so any subset can be set; as a
 * Serializable data class it also gets generated equals, hashCode and copy over these values.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSGetLoadedDeviceTypesP (
    var name: String? = null,
    var loadedDeviceTypeId: String? = null,
    var type: Int? = null,
    var category: Int? = null,
    var page: Int? = null,
    var size: Int? = null,
    var unpaged: Boolean? = null
) : Serializable {

    /**
     * Replaces the generated toString; a null field prints as the text null, e.g. name:null;
     */
    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("[ Class: RCSGetLoadedDeviceTypesP")
            .append("\t")
            .append("name:" + name)
            .append(";")
            .append("loadedDeviceTypeId:" + loadedDeviceTypeId)
            .append(";")
            .append("type:" + type)
            .append(";")
            .append("category:" + category)
            .append(";")
            .append("page:" + page)
            .append(";")
            .append("size:" + size)
            .append(";")
            .append("unpaged:" + unpaged)
            .append(";")
            .append(" ]")

        return sb.toString()
    }

}
