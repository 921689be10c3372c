/*
 * Holds the inputs for requesting an SMS code. Type has no default and must always be passed, for
 * example NHGetSmsCodeP(type = t). Phone, area, mail, QR content and serial number default to
 * null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHGetSmsCodeP(
    /**
     * 手机号码，支持海外手机号,仅在验证需求下有效
     * 与mobileArea同时不为空，验证手机号
     */
    var mobilePhone: String? = null,
    /**
     * 手机区号，仅在验证需求下有效
     * 与mobilePhone同时不为空，验证手机号
     */
    var mobileArea: String? = null,
    /**
     * 邮箱，仅在验证需求下有效
     * 不为空，验证邮箱
     */
    var mail: String? = null,
    /**
     * 请求类型
     */
    var type: NHVerifyType,
    /**
     * 设备二维码，仅在激活设备下有效
     */
    var qrcodeContent: String? = null,
    /**
     * 设备序列号
     */
    var sn: String? = null
) : Serializable {

    /**
     * Prints all six fields in declaration order. For NHGetSmsCodeP(type = t), every field except
     * type shows "null", and type shows t's own string.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHGetSmsCodeP").append("\t")
            .append("mobilePhone:" + mobilePhone).append(";")
            .append("mobileArea:" + mobileArea).append(";")
            .append("mail:" + mail).append(";")
            .append("type:" + type).append(";")
            .append("qrcodeContent:" + qrcodeContent).append(";")
            .append("sn:" + sn).append(";")
            .append(" ]").toString()
    }
}
