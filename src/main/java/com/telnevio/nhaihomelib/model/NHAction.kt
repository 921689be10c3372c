/*
 * Holds one action request as a serializable record with every field optional and mutable, and
 * prints it as a one-line debug string.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHAction(var action: NHActionType? = null,
                    var targetType: NHActionTargetType? = null,
                    var target: String? = null,
                    var identifier: String? = null,
                    var value: String? = null,
                    var metadata: NHActionMetaData? = null) : Serializable {

    /**
     * Replaces the data-class format: the metadata field is printed through NHActionMetaData's own
     * toString, and null fields print as null.
     */
    override fun toString(): String {
        var objDesc: StringBuffer = StringBuffer()

        objDesc.append("[ Class: NHAction").append("\t")
                .append("action:" + action).append(";")
                .append("targetType:" + targetType).append(";")
                .append("target:" + target).append(";")
                .append("identifier:" + identifier).append(";")
                .append("value:" + value).append(";")
                .append("metadata:" + metadata).append(";")
                .append(" ]")

        return objDesc.toString()
    }

}
