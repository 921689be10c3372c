/*
 * Holds a user profile as one mutable record in which every property is nullable and defaults to
 * null, so an instance can be built empty and filled in field by field. Being a data class, it
 * gets equals, hashCode, copy and componentN functions from its 31 constructor properties, while
 * toString is written by hand. It implements Serializable, so serializing an instance also writes
 * its gender, certificate type and authentication values, whose types must then be serializable as
 * well.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * The generated componentN functions follow the parameter order, so reordering parameters changes
 * what destructuring declarations and positional constructor calls bind to.
 */
data class NHUserInfo(
    //本服务平台用户ID
    var id: String? = null,
    //统一认证平台的用户ID
    var dataCenterUserId: String? = null,
    //账号
    var loginName: String? = null,
    //手机区号
    var mobileArea: String? = null,
    //手机号码
    var mobilePhone: String? = null,
    //邮箱地址
    var mail: String? = null,
    //昵称
    var nickName: String? = null,
    //姓名
    var name: String? = null,
    //姓氏
    var firstName: String? = null,
    //名字
    var secondName: String? = null,
    //是否是首次登陆这个服务平台
    var isFirstLogin: Boolean? = null,
    //头像url地址
    var avatar: String? = null,
    //头像的key
    var avatarKey: String? = null,
    //性别
    var gender: NHGender? = null,
    /**
     * 出生日期，用能被解析成Date的字符串表示
     */
    var birthday: String? = null,
    /**
     * 是否激活
     */
    var isRegister: Boolean? = null,
    /**
     * 年龄
     */
    var age: Int? = null,
    /**
     * 激活成功后的默认头像key值
     */
    var faceImageKey: String? = null,
    //人脸录入的唯一标识
    var faceMd5: String? = null,
    // 头像的来源
    var faceSource: String? = null,
    //人脸录入后的头像url地址
    var faceUrl: String? = null,
    //头像上次更新的时间
    var faceUpdateTime: Long? = null,
    /**
     * 用户密码
     */
    var password: String? = null,
    /**
     * 证件号码
     */
    var certificateNumber: String? = null,
    /**
     * 加密后证件号码
     */
    var certificateNumberEncrypt: String? = null,
    /**
     * 证件类型
     */
    var certificateType: NHCertificateType? = null,
    /**
     * 是否实名认证
     */
    var isAuthentication: NHBoolEnum? = null,
    /**
     * 微信小程序绑定的openid
     */
    var wechatAppletOpenid: String? = null,
    /**
     * 微信绑定的openid
     */
    var wechatOpenid: String? = null,
    /**
     * 苹果账号绑定的openid
     */
    var appleOpenid: String? = null,
    /**
     * 提示重置密码
     */
    var needResetPassword: Boolean? = null
) : Serializable {
    /**
     * Replaces the generated toString with a fixed layout: a header, a tab, then each of the 31
     * properties as name:value plus a semicolon in constructor order, closed by a space and a
     * bracket.
     */
    override fun toString(): String {
        // Each append returns this same buffer, which lets the calls below chain into one
        // expression.
        val stringBuffer: StringBuffer = StringBuffer()
        // String concatenation renders a null property as the text null, so an empty instance
        // gives "[ Class: NHUserInfo\tid:null;dataCenterUserId:null;" and so on up to
        // "needResetPassword:null; ]".
        stringBuffer.append("[ Class: NHUserInfo").append("\t")
            .append("id:" + id).append(";")
            .append("dataCenterUserId:" + dataCenterUserId).append(";")
            .append("loginName:" + loginName).append(";")
            .append("mobileArea:" + mobileArea).append(";")
            .append("mobilePhone:" + mobilePhone).append(";")
            .append("mail:" + mail).append(";")
            .append("nickName:" + nickName).append(";")
            .append("name:" + name).append(";")
            .append("firstName:" + firstName).append(";")
            .append("secondName:" + secondName).append(";")
            .append("isFirstLogin:" + isFirstLogin).append(";")
            .append("avatar:" + avatar).append(";")
            .append("avatarKey:" + avatarKey).append(";")
            .append("gender:" + gender).append(";")
            .append("birthday:" + birthday).append(";")
            .append("isRegister:" + isRegister).append(";")
            .append("age:" + age).append(";")
            .append("faceImageKey:" + faceImageKey).append(";")
            .append("faceMd5:" + faceMd5).append(";")
            .append("faceSource:" + faceSource).append(";")
            .append("faceUrl:" + faceUrl).append(";")
            .append("faceUpdateTime:" + faceUpdateTime).append(";")
            .append("password:" + password).append(";")
            .append("certificateNumber:" + certificateNumber).append(";")
            .append("certificateNumberEncrypt:" + certificateNumberEncrypt).append(";")
            .append("certificateType:" + certificateType).append(";")
            .append("isAuthentication:" + isAuthentication).append(";")
            .append("wechatAppletOpenid:" + wechatAppletOpenid).append(";")
            .append("wechatOpenid:" + wechatOpenid).append(";")
            .append("appleOpenid:" + appleOpenid).append(";")
            .append("needResetPassword:" + needResetPassword).append(";").append(" ]")
        // A property added to the constructor does not appear in this output unless a matching
        // append is also added to the chain above.
        return stringBuffer.toString()
    }
}
