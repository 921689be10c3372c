/*
 * Holds one app version record: name, numeric code, download url, force flag, update notes, audit
 * fields and target os. Every property is nullable and defaults to null, so an instance can be
 * built empty and filled in later. As a data class, its equals, hashCode and copy cover all
 * thirteen constructor properties, while the toString below replaces the generated one.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHVersionInfo(var id: String? = null,//string
                         var versionName: String? = null,//string
                         var versionCode: Int? = null,//integer   版本号
                         var url: String? = null,//string   下载地址
                         var appId: String? = null,//string
                         var isForce: NHBoolEnum? = null,//是否强制更新
                         var updateTime: Long? = null,//integer
                         var updateContent: String? = null,//string    更新说明
                         var createTime: Long? = null,//integer
                         var createUser: String? = null,//string
                         var updateUser: String? = null,//string
                         var os: NHOs? = null,//当前操作系统
                         var appName: String? = null//string
) : Serializable {
    override fun toString(): String {
        // Builds a single line of the form "[ Class: NHVersionInfo\tid:…;versionName:…;" and so on
        // through appName, ending with " ]". A null property prints as the text null, so id = null
        // gives "id:null;".
        val sb: StringBuffer = StringBuffer()
                .append("[").append(" ").append("Class: NHVersionInfo").append("\t")
                .append("id" + ":" + this.id).append(";")
                .append("versionName" + ":" + this.versionName).append(";")
                .append("versionCode" + ":" + this.versionCode).append(";")
                .append("url" + ":" + this.url).append(";")
                .append("appId" + ":" + this.appId).append(";")
                .append("isForce" + ":" + this.isForce).append(";")
                .append("updateTime" + ":" + this.updateTime).append(";")
                .append("updateContent" + ":" + this.updateContent).append(";")
                .append("createTime" + ":" + this.createTime).append(";")
                .append("createUser" + ":" + this.createUser).append(";")
                .append("updateUser" + ":" + this.updateUser).append(";")
                .append("os" + ":" + this.os).append(";")
                .append("appName" + ":" + this.appName).append(";")
                .append(" ").append("]")
        return sb.toString()
    }
}
