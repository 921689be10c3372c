/*
 * Holds one access credential record (a password or key) as a Java-serializable data class: who
 * owns it, which platform and type it belongs to, its enabled state and status, the asset,
 * building and community it is tied to, and its effect and expiry timestamps. Every property is a
 * nullable var, so a record can start empty and be filled in field by field.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * Because every constructor parameter defaults to null, NHAccessInfo() is valid; the generated
 * equals, hashCode and copy cover all of these properties. Java serialization of an instance
 * succeeds only if each non-null property value is itself serializable at runtime.
 */
data class NHAccessInfo(
    var id: String? = null,
    var iotAccessId: String? = null,
    var gatewayIotId: String? = null,
    var extApartmentId:String? = null,
    var ownerType:NHUserType? = null,       // 密码所属类型
    var ownerAccountId:String? = null,      // 密码所属账号id
    var ownerName:String? = null,
    var ownerPhone:String? = null,
    var visitorName: String? = null,        // 访客姓名
    var accessUserType:NHAccessUserType? = null, //钥匙所属用户类型
    var platform:NHAccessPlatform? = null,   //钥匙所属平台
    var type:NHAccessType? = null,      //钥匙分类型
    var content:String? = null,     //密码内容
    var enable:NHBoolEnum? = null,       //密码启用状态
    var status:NHAccessStatus? = null,     //密码状态
    var failedReason:String? = null,
    var link:String? = null,
    var linkKey:String? = null,
    var assetsId:String? = null,
    var assetsType:NHAssetsType? = null,
    var assetsFullName:String? = null,
    var innerFullName:String? = null,
    var buildingId:String? = null,
    var communityId:String? = null,
    var communityName:String? = null,
    var propertyId:String? = null,
    var customerId:String? = null,
    var effectTime:Long? = null,        // 密码生效时间（时间戳）
    var expiredTime:Long? = null,       // 密码过期时间（时间戳）
    var createTime:Long? = null,
    var updateTime:Long? = null,
    var resourceType:NHAccessResourceType? = null,
):Serializable {
    /**
     * Replaces the data class's generated toString with a fixed single-line format that lists the
     * properties in declaration order, each one followed by a semicolon.
     */
    override fun toString(): String {
        // A null property is printed as the literal text null and an enum prints its own toString,
        // so a fresh NHAccessInfo() yields "[ Class: NHAccessInfo" plus a tab, then
        // "id:null;iotAccessId:null;" and so on, ending with "resourceType:null; ]".
        val str = StringBuffer().append("[ Class: NHAccessInfo").append("\t")
            .append("id:$id").append(";")
            .append("iotAccessId:$iotAccessId").append(";")
            .append("gatewayIotId:$gatewayIotId").append(";")
            .append("extApartmentId:$extApartmentId").append(";")
            .append("ownerType:$ownerType").append(";")
            .append("ownerAccountId:$ownerAccountId").append(";")
            .append("ownerName:$ownerName").append(";")
            .append("ownerPhone:$ownerPhone").append(";")
            .append("visitorName:$visitorName").append(";")
            .append("accessUserType:$accessUserType").append(";")
            .append("platform:$platform").append(";")
            .append("type:$type").append(";")
            .append("content:$content").append(";")
            .append("enable:$enable").append(";")
            .append("status:$status").append(";")
            .append("failedReason:$failedReason").append(";")
            .append("link:$link").append(";")
            .append("linkKey:$linkKey").append(";")
            .append("assetsId:$assetsId").append(";")
            .append("assetsType:$assetsType").append(";")
            .append("assetsFullName:$assetsFullName").append(";")
            .append("innerFullName:$innerFullName").append(";")
            .append("buildingId:$buildingId").append(";")
            .append("communityId:$communityId").append(";")
            .append("communityName:$communityName").append(";")
            .append("propertyId:$propertyId").append(";")
            .append("customerId:$customerId").append(";")
            .append("effectTime:$effectTime").append(";")
            .append("expiredTime:$expiredTime").append(";")
            .append("createTime:$createTime").append(";")
            .append("updateTime:$updateTime").append(";")
            .append("resourceType:$resourceType").append(";")
            .append(" ]").toString()
        return str
    }
}
