/*
 * Holds a place entry with id, locationId, name, parentId, deep and isLastDeep as a Serializable
 * data class whose nullable fields all default to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHCity(
        var id: String?=null,

        var locationId: String?=null,

        var deep: NHDeep?=null,

        var name: String?=null,

        var parentId: String?=null,

        var isLastDeep: Boolean?=null
):Serializable {

    override fun toString(): String {
        // An instance with only name set prints every other field as null.
        var result = StringBuffer().append("[ Class: NHCity")
        .append("\t").append("id:" + id)
        .append(";").append("locationId:" + locationId)
        .append(";").append("deep:" + deep)
        .append(";").append("name:" + name)
        .append(";").append("parentId:" + parentId)
        .append(";").append("isLastDeep:" + isLastDeep)
        .append(";").append(" ]");

        return  result.toString()
    }
}
