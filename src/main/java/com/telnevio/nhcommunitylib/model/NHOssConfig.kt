/*
 * Holds three optional strings, the code, bucket name and catalogue, in a Serializable data class
 * whose toString is replaced by a fixed-format dump.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * oss服务器配置
 */
data class NHOssConfig(
    var code: String? = null,
    var bucketName: String? = null,
    var catalogue: String? = null

) : Serializable {

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("[").append(" ").append("Class: NHOssConfig").append("\t")
        buffer.append("code:" + code).append(";")
        buffer.append("bucketName:" + bucketName).append(";")
        buffer.append("catalogue:" + catalogue).append(";")
        // For NHOssConfig(code = "a"), the result is "[ Class:
        // NHOssConfig\tcode:a;bucketName:null;catalogue:null; ]".
        buffer.append(" ").append("]")
        return buffer.toString()
    }
}
