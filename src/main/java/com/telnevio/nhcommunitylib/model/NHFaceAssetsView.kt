/*
 * Holds one face asset record for display. It carries the asset's place in a building and
 * community, the time window from startTime to endTime, the device, the face status and any create
 * or delete failure reasons. Every property is nullable and defaults to null, so a no-argument
 * instance can be filled in field by field. Serializable lets the record go through Java object
 * serialization.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

//人脸资产视图(用于展示人脸资产)
data class NHFaceAssetsView(
    //资产访问码
    var accessId: String? = null,
    //用户资产ID
    var userAssetsId: String? = null,
    //资产类型
    var assetsType: NHAssetsType? = null,
    //资产全称
    var assetsFullName: String? = null,
    //资产名称
    var assetsName: String? = null,
    //楼号
    var buildingName: String? = null,
    //门牌号
    var roomNumber: String? = null,
    //所属小区名称
    var communityName: String? = null,
    //所属小区类型
    var communityType: NHCommunityType? = null,
    //是否自行添加
    var isSelfAdding: Boolean? = null,
    //开始时间
    var startTime: Long? = null,
    //结束时间
    var endTime: Long? = null,
    //设备名称
    var deviceName: String? = null,
    //人脸状态
    var faceStatus: Long? = null,
    var faceAuthConfirmed: Int? = null,
    var createfailedReason: String? = null,
    var deletefailedReason: String? = null
) : Serializable {

    /**
     * Replaces the toString that the data class would generate with a fixed format: a class tag, a
     * tab, then each property as name:value followed by a semicolon.
     */
    override fun toString(): String {
        // String concatenation prints an unset property as the text null, so every field still
        // appears; an empty instance starts with accessId:null;userAssetsId:null; and goes on in
        // declaration order.
        val sb = StringBuffer()
        sb.append("[ Class: NHFaceAssetsView").append("\t")
            .append("accessId:" + accessId).append(";")
            .append("userAssetsId:" + userAssetsId).append(";")
            .append("assetsType:" + assetsType).append(";")
            .append("assetsFullName:" + assetsFullName).append(";")
            .append("assetsName:" + assetsName).append(";")
            .append("buildingName:" + buildingName).append(";")
            .append("roomNumber:" + roomNumber).append(";")
            .append("communityName:" + communityName).append(";")
            .append("communityType:" + communityType).append(";")
            .append("isSelfAdding:" + isSelfAdding).append(";")
            .append("startTime:" + startTime).append(";")
            .append("endTime:" + endTime).append(";")
            .append("deviceName:" + deviceName).append(";")
            .append("faceStatus:" + faceStatus).append(";")
            .append("faceAuthConfirmed:" + faceAuthConfirmed).append(";")
            .append("createfailedReason:" + createfailedReason).append(";")
            .append("deletefailedReason:" + deletefailedReason).append(";")
            .append(" ]")
        // The result always ends with " ]" after the last semicolon.
        return sb.toString()
    }
}
