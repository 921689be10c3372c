/*
 * Holds an optional familyUserApartmentId string, null unless set, and renders it through a
 * hand-written toString that replaces the one a data class generates.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetFaceAssetsListP (
    var familyUserApartmentId : String? = null
) : Serializable {
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetFaceAssetsListP")
            .append("\t").append("familyUserApartmentId:" + familyUserApartmentId)
            .append(";").append(" ]")
            .toString()
    }
}
