/*
 * Holds OSS storage settings as a Serializable data class whose fields are all nullable and
 * default to null. A custom toString prints every field with a label.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * @description: 阿里OSS存储相关
 */
data class NHALiStorage(
  /**
   * oss EndPoint
   */
  var endPoint: String? = null,
  /**
   * oss bucket name
   */
  var bucketName: String? = null,
  /**
   * oss access key
   */
  var accessKey: String? = null,
  /**
   * oss access secret
   */
  var accessSecret: String? = null,
  /**
   * oss公有空间 域名
   */
  var publicBucketName: String? = null,
  /**
   * oss私有空间 域名
   */
  var privateBucketName: String? = null,
  /**
   * the invalid time
   */
  var effectiveTime: Long? = null,
  /**
   * oss 配置内容
   */
  var ossCatalogueConfigList: Array<NHOssConfig>? = null
) : Serializable {
  /**
   * Replaces the data-class toString. The array field is concatenated with Array's default
   * toString, so it shows the type and hash, not the NHOssConfig elements.
   */
  override fun toString(): String {
    // With all fields unset, each entry prints as "name:null;", e.g. "[ Class:
    // NHALiStorage\tendPoint:null;…effectiveTime:null;… ]".
    return StringBuffer()
        .append("[ Class: NHALiStorage").append("\t")
        .append("endPoint:" + endPoint).append(";")
        .append("bucketName:" + bucketName).append(";")
        .append("accessKey:" + accessKey).append(";")
        .append("accessSecret:" + accessSecret).append(";")
        .append("publicBucketName:" + publicBucketName).append(";")
        .append("privateBucketName:" + privateBucketName).append(";")
        .append("effectiveTime:" + effectiveTime).append(";")
        .append("ossCatalogueConfigList:" + ossCatalogueConfigList).append(";")
        .append(" ]").toString()
  }
}
