/*
 * Holds one access-control device's state, with every property nullable and defaulting to null,
 * and renders it as one semicolon-separated line through its toString override.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * Every parameter defaults to null, so the class can be built with no arguments; Java
 * serialization succeeds only if every value it holds, relay array elements included, is itself
 * serializable.
 */
data class NHAccessDevice (
    // id
    var id  : String?  = null,
    //设备id
    var iotId : String? = null,
    // 设备
    var deviceCode: String? = null,
    // 小区id
    var location : String? = null,
    // 是否在线
    var online: Boolean? = null,
    // 设备sip
    var sipNum: String? = null,
    // 缩略图地址
    var thumbUrl: String? = null,
    // 是否可视
    var supportVideo: Boolean? = null,
    // 当前门状态
    var doorState: Int? = null,
    // 上次在线时间
    var lastOnlineTime: String? = null,
    // 图片key
    var pictureKey: String? = null,
    // 关联的门禁继电器
    var relayList: Array<NHRelay>? = null
) : Serializable {
    override fun toString(): String {
        // String concatenation prints null fields as "null", so with only id = "7" set the result
        // starts "[ Class: NHAccessDevice\tid:7;iotId:null;" and ends "relayList:null; ]".
        val toStringBuffer = StringBuffer().append("[ Class: NHAccessDevice").append("\t")
            .append("id:" + id).append(";")
            .append("iotId:" + iotId).append(";")
            .append("deviceCode:" + deviceCode).append(";")
            .append("location:" + location).append(";")
            .append("online:" + online).append(";")
            .append("sipNum:" + sipNum).append(";")
            .append("thumbUrl:" + thumbUrl).append(";")
            .append("supportVideo:" + supportVideo).append(";")
            .append("doorState:" + doorState).append(";")
            .append("lastOnlineTime:" + lastOnlineTime).append(";")
            .append("pictureKey:" + pictureKey).append(";")
            .append("relayList:" + relayList).append(";")
            .append(" ]").toString()
        return toStringBuffer
    }
}
