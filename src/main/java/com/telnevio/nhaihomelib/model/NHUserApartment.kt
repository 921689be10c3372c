/*
 * Models an apartment bound to a user, with its gateway, zone count, default flag, network state,
 * location, country and binding type, all nullable. It implements ApartmentItem by exposing itself
 * through nHUserApartment, and replaces the data-class toString, equals and hashCode with
 * hand-written versions that cover the same thirteen constructor fields in the same order.
 */
package com.telnevio.nhaihomelib.model

import apartment.ApartmentItem
import java.io.Serializable

/**
 * 用户的公寓信息
 */
data class NHUserApartment(
    /**
     * 公寓ID
     */
    var id: String? = null,
    /**
     * 公寓名
     */
    var apartmentName: String? = null,
    /**
     * 网关设备ID
     */
    var gatewaySn: String? = null,
    /**
     * 公寓所存在的公区数量
     */
    var zoneNum: Int? = null,
    /**
     * 是否为默认公寓
     */
    var isDefault: Boolean? = null,
    /**
     * 公寓的网络状态
     */
    var netStatus: NHBoolEnum? = null,
    var province: String? = null,
    var city: String? = null,
    var area: String? = null,
    var locationId: String? = null,
    /**
     * 用户绑定该公寓的类型
     */
    var type: NHFamilyType? = null,
    var countryCode: String? = null,
    var countryName: String? = null
) : ApartmentItem, Serializable {

    /**
     * Set once at construction to the object itself, so code holding an ApartmentItem reaches the
     * full apartment without a cast; as a body property it is left out of equals, hashCode and
     * toString.
     */
    override val nHUserApartment: NHUserApartment = this

    override fun toString(): String {
        // Every field is written as name:value; with null shown as null, so the output has the
        // same form whether or not a field is set.
        return StringBuffer()
            .append("[ Class: NHUserApartment")
            .append("\t")
            .append("id:" + id)
            .append(";")
            .append("apartmentName:" + apartmentName)
            .append(";")
            .append("gatewaySn:" + gatewaySn)
            .append(";")
            .append("zoneNum:" + zoneNum)
            .append(";")
            .append("isDefault:" + isDefault)
            .append(";")
            .append("netStatus:" + netStatus)
            .append(";")
            .append("province:" + province)
            .append(";")
            .append("city:" + city)
            .append(";")
            .append("area:" + area)
            .append(";")
            .append("locationId:" + locationId)
            .append(";")
            .append("type:" + type)
            .append(";")
            .append("countryCode:" + countryCode)
            .append(";")
            .append("countryName:" + countryName)
            .append(";")
            .append(" ]")
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHUserApartment) return false
        // Any field that differs, including a null against a non-null value, makes the objects
        // unequal; isDefault therefore has three distinct states, null, false and true.
        if (id != other.id) return false
        if (apartmentName != other.apartmentName) return false
        if (gatewaySn != other.gatewaySn) return false
        if (zoneNum != other.zoneNum) return false
        if (isDefault != other.isDefault) return false
        if (netStatus != other.netStatus) return false
        if (province != other.province) return false
        if (city != other.city) return false
        if (area != other.area) return false
        if (locationId != other.locationId) return false
        if (type != other.type) return false
        if (countryCode != other.countryCode) return false
        if (countryName != other.countryName) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field, in the order equals checks them, is folded as 31 times the running total
        // plus its hash, a null adding 0; the sum may overflow Int and wrap, which leaves it valid
        // as a hash.
        var result = 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (apartmentName?.hashCode() ?: 0)
        result = 31 * result + (gatewaySn?.hashCode() ?: 0)
        result = 31 * result + (zoneNum?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        result = 31 * result + (netStatus?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (area?.hashCode() ?: 0)
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)

        return result
    }
}
