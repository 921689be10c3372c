package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * @description: 阿里推送通道所需要的内容
 */
data class NHALiPush(
  /**
   * Unique identification of the application, provided by the thirdparty APP push SDK
   */
  var appKey: String? = null,
  /**
   * Application safety key, provided by the thirdparty APP push SDK
   */
  var appSecret: String? = null,
  /**
   * 阿里推送 accessKey
   */
  var accessKey: String? = null,
  /**
   * 阿里推送 accessKeySecret
   */
  var accessKeySecret: String? = null,
  /**
   * 默认推送通道
   */
  var androidNotificationChannel: String? = null,
  /**
   * 通道列表
   */
  var androidNotificationChannelList: Array<NHAndroidChannel>? = null,
  /**
   * Boot class name of Android push message （e.g.MsgEntryActivity）
   * 点击推送消息 跳到 指定界面class 的 全类名
   */
  var androidPopupActivity: String? = null,
  /**
   * 推送通道的 标签
   */
  var pushTag: String? = null
) : Serializable {
  /**
   * Replaces the generated data-class toString. Null fields print as "null" through concatenation,
   * e.g. NHALiPush() gives "[ Class: NHALiPush\tappKey:null;appSecret:null;…pushTag:null; ]".
   */
  override fun toString(): String {
    return StringBuffer()
        .append("[ Class: NHALiPush").append("\t")
        .append("appKey:" + appKey).append(";")
        .append("appSecret:" + appSecret).append(";")
        .append("accessKey:" + accessKey).append(";")
        .append("accessKeySecret:" + accessKeySecret).append(";")
        .append("androidNotificationChannel:" + androidNotificationChannel).append(";")
        .append("androidNotificationChannelList:" + androidNotificationChannelList).append(";")
        .append("androidPopupActivity:" + androidPopupActivity).append(";")
        .append("pushTag:" + pushTag).append(";")
        .append(" ]").toString()
  }
}
