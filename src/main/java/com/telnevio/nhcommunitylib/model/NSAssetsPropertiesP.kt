/*
 * Holds nullable request or record fields for an asset as a serializable data class, with a
 * hand-written single-line text form.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * Every property defaults to null, so the class can be built with no arguments and filled in
 * later; data-class equality and copy cover all ten properties.
 */
data class NSAssetsPropertiesP(
    var name: String? = null,
    var userType: Int? = null,//user type
    var mobilePhone: String? = null,// Mobile Number
    var smsCode: String? = null,// message authentication code
    var assetsType: Int? = null,//assets type
    var assetsId: String? = null,//assets ID
    var type: Int? = null,
    var decryptContent: String? = null,
    var nickName: String? = null,
    var password: String? = null // Password
) : Serializable {
    /**
     * Replaces the generated form with a tab after the class label and "key:value;" pairs; an
     * unset field prints as "null", e.g. "name:null;".
     */
    override fun toString(): String {
        // run makes the buffer the receiver, so the chain's closing toString becomes the return
        // value.
        return StringBuffer().run {
            append("[ Class: NSAssetsPropertiesP").append("\t")
                .append("name:" + name).append(";")
                .append("userType:" + userType).append(";")
                .append("mobilePhone:" + mobilePhone).append(";")
                .append("smsCode:" + smsCode).append(";")
                .append("assetsType:" + assetsType).append(";")
                .append("assetsId:" + assetsId).append(";")
                .append("type:" + type).append(";")
                .append("decryptContent:" + decryptContent).append(";")
                .append("nickName:" + nickName).append(";")
                .append("password:" + password).append(";")
                .append(" ]")
                .toString()
        }
    }
}
