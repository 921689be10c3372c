/*
 * Carries the optional product id and platform number attached to an NHAction, and is serializable
 * along with it.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHActionMetaData(var productId: String? = null,
                            var platform: Int? = null): Serializable {

    /**
     * For productId "p1" and platform 2 this returns "[ Class:
     * NHActionMetaData<tab>productId:p1;platform:2; ]".
     */
    override fun toString(): String {
        var objDesc: StringBuffer = StringBuffer()

        objDesc.append("[ Class: NHActionMetaData").append("\t")
                .append("productId:" + productId).append(";")
                .append("platform:" + platform).append(";")
                .append(" ]")

        return objDesc.toString()
    }

}
