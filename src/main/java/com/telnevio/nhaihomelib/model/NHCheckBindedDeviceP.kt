/*
 * Groups productId, address and protocol_ into a Serializable data class with null defaults;
 * protocol_ is a plain Int here, while NHChangeDeviceP declares it as NHProtocol.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHCheckBindedDeviceP(

        var productId: String?=null,

        var address: String?=null,

        var protocol_: Int?=null
):Serializable {

    override fun toString(): String {
        var result = StringBuffer().append("[ Class: NHCheckBindedDeviceP")
                .append("\t").append("productId:" + productId)
                .append(";").append("address:" + address)
                .append(";").append("protocol_:" + protocol_)
                .append(";").append(" ]")

        return result.toString()
    }
}
