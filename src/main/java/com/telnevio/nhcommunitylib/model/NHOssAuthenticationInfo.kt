/*
 * Holds six optional values for an OSS access session: a key id, a key secret, a security token,
 * two endpoint strings and a Long expiry time, all defaulting to null in a Serializable data
 * class.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * 阿里oss账户信息
 */
data class NHOssAuthenticationInfo(
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
    var securityToken: String? = null,
    var aliOssEndpoint: String? = null,
    var ossEndpoint: String? = null,
    var expireTime: Long? = null

) : Serializable {

    override fun toString(): String {
        // Null fields are not skipped; string concatenation writes them as the text null, so an
        // empty instance prints "expireTime:null;".
        val buffer = StringBuffer()
        buffer.append("[").append(" ").append("Class: NHOssAuthenticationInfo").append("\t")
        buffer.append("accessKeyId:" + accessKeyId).append(";")
        buffer.append("accessKeySecret:" + accessKeySecret).append(";")
        buffer.append("securityToken:" + securityToken).append(";")
        buffer.append("aliOssEndpoint:" + aliOssEndpoint).append(";")
        buffer.append("ossEndpoint:" + ossEndpoint).append(";")
        buffer.append("expireTime:" + expireTime).append(";")
        buffer.append(" ").append("]")
        return buffer.toString()
    }
}
