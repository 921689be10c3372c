/*
 * Holds one user's asset record as a mutable, serializable data class: identifiers, room and
 * building, lease and app expiry times, community location, customer details and a few flags.
 * Every property is nullable and defaults to null, so an instance can be created empty and filled
 * in piece by piece. The only hand-written member is toString, which writes every field into a
 * single line.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * Because every property is a var in the primary constructor, the generated equals, hashCode and
 * copy cover all of them. Changing a field after the object is stored in a hash-based set or map
 * changes its hash. Java serialization of an instance also needs every field's runtime type to be
 * serializable.
 */
data class NSCommunityUserAsset(
    var id: String? = null,
    var assetsId: String? = null,
    var type: NHUserType? = null,
    var assetsType: NHAssetsType? = null,
    var name: String? = null,
    var roomNumber: String? = null,
    var fullName: String? = null,
    var buildingId: String? = null,
    var buildingName: String? = null,
    var leaseStartTime: String? = null,
    var leaseExpiredTime: String? = null,
    var appExpiredTime: Long? = null,
    var communityId: String? = null,
    var communityName: String? = null,
    var provinceName: String? = null,
    var cityName: String? = null,
    var locationId: String? = null,
    var districtName: String? = null,
    var isDefault: Boolean? = null,
    var communityType: NSCommunityType? = null,
    var effectiveTenancy: String? = null,
    var customerId: String? = null,
    var customerName: String? = null,
    var customerLogoUrl: String? = null,
    var timeZone: String? = null,
    var apartmentName: String? = null,
    var visitorInviteEnable: Boolean? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
    var isBindGateway: Boolean? = null,
    var isAppCreate: Boolean? = null,
    var deviceCloudMode: NSDeviceCloudModeType? = null
) : Serializable {

    /**
     * This replaces the data class's generated toString, so logs show this format instead of the
     * default ClassName(field=value, ...).
     */
    override fun toString(): String {
        // Each field is appended as name:value followed by ";", using string concatenation, so a
        // null field prints as "null". For example, id "a1" with assetsId null begins "[ Class:
        // NSCommunityUserAsset\tid:a1;assetsId:null;". The output ends with "deviceCloudMode:...;
        // ]".
        return StringBuffer()
            .append("[ Class: NSCommunityUserAsset")
            .append("\t")

            .append("id:" + this.id).append(";").append("assetsId:" + this.assetsId).append(";")
            .append("type:" + this.type).append(";").append("assetsType:" + this.assetsType)
            .append(";")

            .append("name:" + this.name).append(";").append("roomNumber:" + this.roomNumber)
            .append(";").append("fullName:" + this.fullName).append(";")
            .append("buildingId:" + this.buildingId).append(";")
            .append("buildingName:" + this.buildingName).append(";")

            .append("leaseStartTime:" + this.leaseStartTime).append(";")
            .append("leaseExpiredTime:" + this.leaseExpiredTime).append(";")
            .append("appExpiredTime:" + this.appExpiredTime).append(";")

            .append("communityId:" + this.communityId).append(";")
            .append("communityName:" + this.communityName).append(";")
            .append("provinceName:" + this.provinceName).append(";")
            .append("cityName:" + this.cityName).append(";")
            .append("locationId:" + this.locationId).append(";")
            .append("districtName:" + this.districtName).append(";")

            .append("isDefault:" + this.isDefault).append(";")
            .append("communityType:" + this.communityType).append(";")
            .append("effectiveTenancy:" + this.effectiveTenancy).append(";")

            .append("customerId:" + this.customerId).append(";")
            .append("customerName:" + this.customerName).append(";")
            .append("customerLogoUrl:" + this.customerLogoUrl).append(";")
            .append("timeZone:" + this.timeZone).append(";")
            .append("apartmentName:" + this.apartmentName).append(";")
            .append("visitorInviteEnable:" +  this.visitorInviteEnable).append(";")
            .append("countryCode:" +  this.countryCode).append(";")
            .append("countryName:" +  this.countryName).append(";")
            .append("isBindGateway:" +  this.isBindGateway).append(";")
            .append("isAppCreate:" + this.isAppCreate).append(";")
            .append("deviceCloudMode:" + this.deviceCloudMode).append(";")

            .append(" ]")
            .toString()
    }
}
