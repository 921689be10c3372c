/*
 * Carries five optional string identifiers for a monitor-based unlock request, each nullable with
 * a null default so an empty instance can be built and filled later; data class equality, hashing
 * and copy use all five fields.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * 监控视频开锁-临时授权码、二维码统一请求接口 参数
 */
data class NHOpenLockByMonitorDeviceP(
    /** 监控设备 设备编码 */
    var deviceCode: String? = null,

    /** 监控设备 组织 sip 码 */
    var sipGroup: String? = null,

    /** 监控设备 小区默认网关 id */
    var communityGatewayIotId: String? = null,

    /** 对应分机 sip 号 */
    var deviceSipNumber: String? = null,

    /** 分机 iotId */
    var deviceIotId: String? = null

) : Serializable {

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("[").append(" ").append("Class: NHOpenLockByMonitorDeviceP").append("\t")
        buffer.append("deviceCode:" + deviceCode).append(";")
        buffer.append("sipGroup:" + sipGroup).append(";")
        buffer.append("communityGatewayIotId:" + communityGatewayIotId).append(";")
        buffer.append("deviceSipNumber:" + deviceSipNumber).append(";")
        buffer.append("deviceIotId:" + deviceIotId).append(";")
        // Ends with a space before the closing bracket, giving output such as "[ Class:
        // NHOpenLockByMonitorDeviceP\t...deviceIotId:null; ]".
        buffer.append(" ").append("]")
        return buffer.toString()
    }
}
