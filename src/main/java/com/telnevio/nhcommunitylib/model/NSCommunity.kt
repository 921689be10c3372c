/*
 * Holds one community record as a mutable value object that Java serialization can write, so it
 * can be stored or passed whole. Every field may be null, so missing server data stays null rather
 * than failing. A hand-written toString gives a fixed single-line dump for logs.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * Every property defaults to null, so NSCommunity() gives an empty record. The generated equals
 * and hashCode use all 29 constructor properties, and because they are vars, changing one after
 * using the object as a hash key can lose it. Writing an instance fails unless a non-null
 * communityType is itself Serializable.
 */
data class NSCommunity(
    var id: String? = null,             // 主键
    var code: String? = null,           // 楼盘代码
    var name: String? = null,           // 楼盘名称
    var address: String? = null,        // 地址
    var status: Int? = null,            // 状态
    var isInvented: Boolean? = null,    // 是否虚拟小区
    var totalArea: String? = null,      // 总面积
    var households: String? = null,     // 总户数
    var provinceName: String? = null,   // 省份名称
    var cityName: String? = null,       // 城市名称
    var cityCode: String? = null,       // 城市编码
    var districtName: String? = null,   // 行政区名称
    var districtCode: String? = null,   // 行政区编码
    var countryCode: String? = null,    // 国家/地区代码
    var countryName: String? = null,    // 国家/地区名称
    var postalCode: String? = null,     // 邮编
    var timeZone: String? = null,       // 时区
    var communityType: NSCommunityTypeEmployees? = null,// 楼盘类型信息
    var maxApartmentUser: String? = null,// 支持最大用户数限制
    var createTime: Long? = null,       // 创建时间
    var updateTime: Long? = null,       // 更新时间
    var createUser: String? = null,     // 创建人
    var updateUser: String? = null,     // 更新人
    var propertyName: String? = null,
    var customerName: String? = null,
    var customerId: String? = null,
    var engineeringName: String? = null,
    var qrCodeContent: String? = null,
    var isDefault: Boolean? = null      // 是否默认小区
) : Serializable {

    /**
     * This overrides the generated data-class format. Fields appear in declaration order as
     * name:value; pairs, with nulls printed as "null". For example, NSCommunity(id = "7") begins
     * "[ Class: NSCommunity\tid:7;code:null;".
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NSCommunity").append("\t")
        sb.append("id:$id").append(";")
        sb.append("code:$code").append(";")
        sb.append("name:$name").append(";")
        sb.append("address:$address").append(";")
        sb.append("status:$status").append(";")
        sb.append("isInvented:$isInvented").append(";")
        sb.append("totalArea:$totalArea").append(";")
        sb.append("households:$households").append(";")
        sb.append("provinceName:$provinceName").append(";")
        sb.append("cityName:$cityName").append(";")
        sb.append("cityCode:$cityCode").append(";")
        sb.append("districtName:$districtName").append(";")
        sb.append("districtCode:$districtCode").append(";")
        sb.append("countryCode:$countryCode").append(";")
        sb.append("countryName:$countryName").append(";")
        sb.append("postalCode:$postalCode").append(";")
        sb.append("timeZone:$timeZone").append(";")
        // The nested type is rendered by its own toString.
        sb.append("communityType:$communityType").append(";")
        sb.append("maxApartmentUser:$maxApartmentUser").append(";")
        sb.append("createTime:$createTime").append(";")
        sb.append("updateTime:$updateTime").append(";")
        sb.append("createUser:$createUser").append(";")
        sb.append("updateUser:$updateUser").append(";")
        sb.append("propertyName:$propertyName").append(";")
        sb.append("customerName:$customerName").append(";")
        sb.append("customerId:$customerId").append(";")
        sb.append("engineeringName:$engineeringName").append(";")
        sb.append("qrCodeContent:$qrCodeContent").append(";")
        sb.append("isDefault:$isDefault").append(";")
        // The leading space makes the output end "; ]".
        sb.append(" ]")
        return sb.toString()
    }
}
