/*
 * Holds one version-history record for an app. The record covers its ids, update text, download
 * URL and storage keys, checksums, version name and numeric codes for each platform, audit times
 * and users, and a lock counter. All nineteen properties are nullable and default to null, so the
 * no-argument constructor yields an empty record. The generated equals, hashCode and copy compare
 * and duplicate every one of them.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * NH Appç‰ˆæœ¬å†å²è®°å½•å®ä½“å¯¹è±¡
 */
data class NHH5VersionItem(
    var id: String? = null,        //å”¯ä¸€æ ‡è®°
    var appId: String? = null,     //åº”ç”¨ID
    var updateContent: String? = null, //å‡çº§å†…å®¹
    var url: String? = null,       //appåœ¨çº¿å‡çº§æ–‡ä»¶è·¯å¾„
    var urlKey: String? = null,    //appä¸Šä¼ é˜¿é‡Œäº‘çš„KEY
    var md5: String? = null,       //appå†…å®¹MD5åŠ å¯†éªŒè¯å­—æ®µ
    var wgtKey: String? = null,    //èµ„æºhbuilderxæ‰“åŒ…æ–‡ä»¶ä¸Šä¼ é˜¿é‡Œäº‘OSSKEY
    var wgtMd5: String? = null,    //èµ„æºæ–‡ä»¶MD5åŠ å¯†éªŒè¯å­—æ®µ
    var versionName: String? = null, //appå‡çº§ç‰ˆæœ¬å·
    var versionCode: Int? = null,   //appå‡çº§ç‰ˆæœ¬å·
    var androidAppVersionCode: Int? = null, //Androidå‡çº§ç‰ˆæœ¬å·
    var iosAppVersionCode: Int? = null, //IOSå‡çº§ç‰ˆæœ¬å·
    var createTime: Long? = null,        //åˆ›å»ºæ—¶é—´
    var updateTime: Long? = null,   //æ›´æ–°æ—¶é—´
    var createUser: String? = null,    //åˆ›å»ºç”¨æˆ·åç§°
    var createUserId: String? = null,  //åˆ›å»ºç”¨æˆ·ID
    var updateUser: String? = null,    //æ›´æ–°ç”¨æˆ·åç§°
    var updateUserId: String? = null,  //æ›´æ–°ç”¨æˆ·ID
    var optlock: Int? = null) : Serializable
{
    // Replaces the data-class toString with a fixed, labelled layout. The layout is a header, a
    // tab, then each property as "name:value;" in declaration order, closed by " ]".
    override fun toString(): String
    {
        // Each value is string-concatenated with its label before being appended, so a null prints
        // as "null". An empty item gives "[ Class:
        // NHH5VersionItem\tid:null;appId:null;…optlock:null; ]".
        return StringBuffer().append("[ Class: NHH5VersionItem" ).append("\t").
        append("id:" + id).append(";").
        append("appId:" + appId).append(";").
        append("updateContent:" + updateContent).append(";").
        append("url:" + url).append(";").
        append("urlKey:" + urlKey).append(";").
        append("md5:" + md5).append(";").
        append("wgtKey:" + wgtKey).append(";").
        append("wgtMd5:" + wgtMd5).append(";").
        append("versionName:" + versionName).append(";").
        append("versionCode:" + versionCode).append(";").
        append("androidAppVersionCode:" + androidAppVersionCode).append(";").
        append("iosAppVersionCode:" + iosAppVersionCode).append(";").
        append("createTime:" + createTime).append(";").
        append("updateTime:" + updateTime).append(";").
        append("createUser:" + createUser).append(";").
        append("createUserId:" + createUserId).append(";").
        append("updateUser:" + updateUser).append(";").
        append("updateUserId:" + updateUserId).append(";").
        append("optlock:" + optlock).append(";").
        append(" ]").toString()
    }
}
