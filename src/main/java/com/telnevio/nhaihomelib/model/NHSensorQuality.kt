/*
 * Pairs a nullable identifier with a nullable deviceAddress; two instances are equal only when
 * both strings match, with null matching null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHSensorQuality(

    var identifier: String? = null,

    var deviceAddress: String? = null
) : Serializable {

    /**
     * When both fields are null this yields [ Class:
     * NHSensorQuality\tidentifier:null;deviceAddress:null; ].
     */
    override fun toString(): String {
        return StringBuffer().
            append("[ Class: NHSensorQuality").append("\t").
            append("identifier:" + identifier).append(";").
            append("deviceAddress:" + deviceAddress).append(";").
            append(" ]").toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHSensorQuality) return false

        if (identifier != other.identifier) return false
        if (deviceAddress != other.deviceAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier?.hashCode() ?: 0
        result = 31 * result + (deviceAddress?.hashCode() ?: 0)
        return result
    }


}
