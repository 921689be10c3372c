/*
 * Carries an address, identifier and value as nullable strings that default to null, so an empty
 * constructor call is valid.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHDeviceControl(
    var address: String? = null,
    var identifier: String? = null,
    var value: String? = null
): Serializable {
    override fun toString(): String {
        // Prints the class label, a tab, then each field as name:value; in declaration order, with
        // a null field shown as null.
        return StringBuffer().append("[ Class: NHDeviceControl")
            .append("\t").append("address:" + address).append(";")
            .append("identifier:" + identifier).append(";")
            .append("value:" + value).append(";")
            .append(" ]").toString()
    }
}
