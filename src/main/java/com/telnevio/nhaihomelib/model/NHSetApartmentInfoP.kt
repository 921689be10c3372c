/*
 * Holds the name and location fields of an apartment as nullable strings, with hand-written
 * toString, equals and hashCode replacing the ones a data class would generate. Being
 * Serializable, instances can be written with Java object serialization.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHSetApartmentInfoP(
    /**
     * apartment name
     */
    var name: String? = null,
    var province: String? = null,
    var city: String? = null,
    var area: String? = null,
    var locationId: String? = null
) : Serializable {
    override fun toString(): String {
        // Null fields print as the text null, for example name:null;.
        return StringBuffer()
            .append("[ Class: NHSetApartmentInfoP")
            .append("\t")
            .append("name:" + name)
            .append(";")
            .append("province:" + province)
            .append(";")
            .append("city:" + city)
            .append(";")
            .append("area:" + area)
            .append(";")
            .append("locationId:" + locationId)
            .append(";")
            .append(" ]")
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHSetApartmentInfoP) return false
        if (name != other.name) return false
        if (province != other.province) return false
        if (city != other.city) return false
        if (area != other.area) return false
        if (locationId != other.locationId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the five fields in the same order as equals, a null counting 0; with only name set
        // to "a" (hash 97) the result is 97 times 31 to the fourth, 89581537.
        var result = 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (area?.hashCode() ?: 0)
        result = 31 * result + (locationId?.hashCode() ?: 0)

        return result
    }
}
