/*
 * Holds one family record: identity and contact strings, a NHFamilyType, a creation time and an
 * array of NHZonePermission, all nullable with null defaults. The class is Java-serializable, so
 * serializing an instance also needs NHFamilyType and NHZonePermission to be serializable.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHFamilyInfo(
    var id: String? = null,
    var accountId: String? = null,
    var name: String? = null,
    var mobilePhone: String? = null,
    var mail: String? = null,
    var avatar: String? = null,
    var avatarKey: String? = null,
    var nickName: String? = null,
    var apartmentName: String? = null,
    var type: NHFamilyType? = null,
    var createdTime: Long? = null,
    var smarthomeZonePermissionList: Array<NHZonePermission>? = null
): Serializable {
    override fun toString(): String {
        // Builds one line from all twelve fields in declaration order, each as name:value; so
        // contact fields such as mobilePhone and mail appear in the text.
        return StringBuffer().append("[ Class: NHFamilyInfo")
            .append("\t").append("id:" + id).append(";")
            .append("accountId:" + accountId).append(";")
            .append("name:" + name).append(";")
            .append("mobilePhone:" + mobilePhone).append(";")
            .append("mail:" + mail).append(";")
            .append("avatar:" + avatar).append(";")
            .append("avatarKey:" + avatarKey).append(";")
            .append("nickName:" + nickName).append(";")
            .append("apartmentName:" + apartmentName).append(";")
            .append("type:" + type).append(";")
            .append("createdTime:" + createdTime).append(";")
            .append("smarthomeZonePermissionList:" + smarthomeZonePermissionList).append(";")
            .append(" ]").toString()
    }
}
