/*
 * Combines a payload type, an untyped detail object and an optional Long time into one
 * Serializable value, with all three starting as null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * 载荷
 */
data class NHPayload(
    /** 类型 */
    var type: NHPayloadType? = null,

    /** 详情、内容 */
    var detail: Any? = null,

    /** 附件-发布时间 */
    var time: Long? = null

) : Serializable {

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("[").append(" ").append("Class: NHPayload").append("\t")
        buffer.append("type:" + type).append(";")
        // Uses the detail object's own toString; Java serialization of the payload throws
        // NotSerializableException if detail holds a non-serializable object.
        buffer.append("detail:" + detail).append(";")
        buffer.append("time:" + time).append(";")
        buffer.append(" ").append("]")
        return buffer.toString()
    }
}
