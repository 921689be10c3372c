/*
 * Pairs a nullable apartment id and a nullable community id into one Serializable parameter
 * object.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHMuteAlarmP(
    var apartmentId: String? = null,
    var communityId: String? = null
) : Serializable {
    /**
     * Prints both ids in declaration order, each followed by a semicolon.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHMuteAlarmP").append("\t")
            .append("apartmentId:$apartmentId").append(";")
            .append("communityId:$communityId").append(";")
            .append(" ]")
            .toString()
    }
}
