/*
 * Stores an address, identifier and value as nullable strings and is Java-serializable.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

/**
 * Has the same three fields as NHDeviceControl but is a separate data class, so its generated
 * equals never matches an NHDeviceControl instance.
 */
data class NHDeviceProperty(
    var address: String? = null,
    var identifier: String? = null,
    var value: String? = null
): Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHDeviceProperty")
            .append("\t").append("address:" + address).append(";")
            .append("identifier:" + identifier).append(";")
            .append("value:" + value).append(";")
            .append(" ]").toString()
    }
}
