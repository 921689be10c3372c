/*
 * Describes one advertisement as a serializable record with optional fields for its titles,
 * display and link types, picture key and URL, link URL or applet ids, a top flag and an insert
 * time. Its toString lists the fields in declaration order for logging.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

/**
 * The equals and hashCode generated for this data class compare all fourteen constructor
 * properties, so two ads with the same id but different submitTime values are not equal.
 */
data class NHAdInfo(var id: String? = null,   //广告信息 ID
                    var name: String? = null,  //广告名称
                    var subName: String? = null, //广告副标题
                    var displayType: NHAdDisplayType? = null, //展示类型
                    var orderRight: Int? = null,
                    var pictureKey: String? = null, //图片 key
                    var pictureUrl: String? = null, //图片 url
                    var linkUrl: String? = null, //链接 url
                    var appletOriginalId: String? = null, //小程序原始 Id
                    var appletAppId: String? = null, //小程序 AppId
                    var type: NHAdType? = null, //广告类型
                    var linkType: NHAdLinkType? = null, //广告链接类型
                    var isTop: NHBoolEnum? = null, //是否置顶
                    var submitTime: Long? = null): Serializable { //插入时间

    /**
     * Each field is written as label:value; so absent values appear as null, and an empty
     * NHAdInfo() gives fourteen entries ending in submitTime:null;.
     */
    override fun toString(): String {
        var objDesc: StringBuffer = StringBuffer()

        objDesc.append("[ Class: NHAdInfo").append("\t")
                .append("id:" + id).append(";")
                .append("name:" + name).append(";")
                .append("subName:" + subName).append(";")
                .append("displayType:" + displayType).append(";")
                .append("orderRight:" + orderRight).append(";")
                .append("pictureKey:" + pictureKey).append(";")
                .append("pictureUrl:" + pictureUrl).append(";")
                .append("linkUrl:" + linkUrl).append(";")
                .append("appletOriginalId:" + appletOriginalId).append(";")
                .append("appletAppId:" + appletAppId).append(";")
                .append("type:" + type).append(";")
                .append("linkType:" + linkType).append(";")
                .append("isTop:" + isTop).append(";")
                .append("submitTime:" + submitTime).append(";")
                .append(" ]")

        return objDesc.toString()
    }

}
