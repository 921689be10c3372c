/*
 * Carries device-change fields as a Serializable data class of nullable vars defaulting to null;
 * the generated equals and hashCode use all eight properties, so changing one alters the hash of a
 * stored key.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHChangeDeviceP(
        var productId: String?=null,

        var name: String?=null,

        var address: String?=null,

        var type: NHDeviceType?=null,

        var zoneId: String?=null,

        var template: NHTemplateItem?=null,

        var protocol_: NHProtocol?=null,

        var isAttention: Boolean?=null
):Serializable {

    override fun toString(): String {
        // Nested values such as template and protocol_ are printed through their own toString,
        // inside this one's brackets.
        var result = StringBuffer().append("[ Class: NHChangeDeviceP")
                .append("\t").append("productId:" + productId)
                .append(";").append("name:" + name)
                .append(";").append("address:" + address)
                .append(";").append("type:" + type)
                .append(";").append("zoneId:" + zoneId)
                .append(";").append("template:" + template)
                .append(";").append("protocol_:" + protocol_)
                .append(";").append("isAttention:" + isAttention)
                .append(";").append(" ]")

        return result.toString()
    }
}
