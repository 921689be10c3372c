/*
 * Holds one family member's profile: identity, contact, avatar, authentication, lease, face-image
 * and certificate data. It is a mutable, serializable data class that can be filled in field by
 * field. Every property is nullable and defaults to null, so an instance can be built with no
 * arguments. The generated equals, hashCode and copy cover all twenty constructor properties,
 * while toString is written out by hand.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * Java serialization succeeds only if each non-null NHUserType, NSFamilyType and NSCertificateType
 * value is itself serializable.
 */
data class NSFamilyInfo (
        var id: String? = null,
        var accountId: String? = null,
        var name: String? = null,
        var firstName: String? = null,
        var secondName: String? = null,
        var email: String? = null,
        var mobilePhone: String? = null,
        var mobilePhoneEncode: String? = null,
        var avatarKey: String? = null,
        var avatarUrl: String? = null,
        var authenticationStatus: Int? = null,
        var enable: Int? = null,
        var leaseStartTime: String? = null,
        var leaseExpiredTime: String? = null,
        var appExpiredTime: Long? = null,
        var type: NHUserType? = null,
        var familyType: NSFamilyType? = null,
        var faceImageKey: String? = null,
        var certificateType: NSCertificateType? = null,
        var certificateNumber: String? = null
) : Serializable {
    override fun toString(): String {
        // Lists all twenty properties in constructor order as "name:value;" with the enum-typed
        // values shown through their own toString. A new property must be added here by hand, or
        // it will be left out of the output.
        return StringBuffer().append("[ Class: NSFamilyInfo").append("\t")
                .append("id:$id").append(";")
                .append("accountId:$accountId").append(";")
                .append("name:$name").append(";")
                .append("firstName:$firstName").append(";")
                .append("secondName:$secondName").append(";")
                .append("email:$email").append(";")
                .append("mobilePhone:$mobilePhone").append(";")
                .append("mobilePhoneEncode:$mobilePhoneEncode").append(";")
                .append("avatarKey:$avatarKey").append(";")
                .append("avatarUrl:$avatarUrl").append(";")
                .append("authenticationStatus:$authenticationStatus").append(";")
                .append("enable:$enable").append(";")
                .append("leaseStartTime:$leaseStartTime").append(";")
                .append("leaseExpiredTime:$leaseExpiredTime").append(";")
                .append("appExpiredTime:$appExpiredTime").append(";")
                .append("type:$type").append(";")
                .append("familyType:$familyType").append(";")
                .append("faceImageKey:$faceImageKey").append(";")
                .append("certificateType:$certificateType").append(";")
                .append("certificateNumber:$certificateNumber").append(";")
                .append(" ]").toString()
    }
}
