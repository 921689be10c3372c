/*
 * Holds one employee record as a serializable data class. Every property is a nullable var
 * defaulting to null, so an empty instance can be built with no arguments and filled in later.
 * Equality, hashing and copy come from the data-class machinery over all constructor properties.
 * The hand-written toString replaces the generated one with a single-line, semicolon-separated
 * summary.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

// 员工信息
data class NHEmployeeInfo(
    var id: String? = null,
    var name: String? = null,
    var nickName: String? = null,
    var firstName: String? = null,
    var secondName: String? = null,
    var account: String? = null,
    var firstLoginResetPassword: Boolean? = null,
    var isFirstLogin: Boolean? = null,
    var organizationId: String? = null,
    var type: Int? = null,
    var jobNumber: String? = null,
    var gender: NHGender? = null,
    var age: Int? = null,
    var avatarKey: String? = null,
    var email: String? = null,
    var mail: String? = null,
    var mobilePhone: String? = null,
    var enable: Int? = null,
    var createdTime: Int? = null,
    var lastModificationTime: Int? = null,
    var createUser: String? = null,
    var updateUser: String? = null,
    var customerId: String? = null,
    var optlock: Int? = null
) : Serializable {

    /**
     * Overrides the data-class toString with a fixed format: the header "[ Class: NHEmployeeInfo",
     * a tab, then each property as name:value followed by ";", closed by " ]". A null property
     * prints as the text null, because string concatenation converts it. For example, an instance
     * with only id = "7" set starts "[ Class: NHEmployeeInfo\tid:7;name:null;".
     */
    override fun toString(): String {
        val buffer = StringBuffer()
        // Properties are appended by hand in declaration order. A new constructor property will
        // not show up in this output until a matching append pair is added here.
        buffer.append("[ Class: NHEmployeeInfo")
            .append("\t")
            .append("id:" + this.id)
            .append(";")
            .append("name:" + this.name)
            .append(";")
            .append("nickName:" + this.nickName)
            .append(";")
            .append("firstName:" + this.firstName)
            .append(";")
            .append("secondName:" + this.secondName)
            .append(";")
            .append("account:" + this.account)
            .append(";")
            .append("firstLoginResetPassword:" + this.firstLoginResetPassword)
            .append(";")
            .append("isFirstLogin:" + this.isFirstLogin)
            .append(";")
            .append("organizationId:" + this.organizationId)
            .append(";")
            .append("type:" + this.type)
            .append(";")
            .append("jobNumber:" + this.jobNumber)
            .append(";")
            .append("gender:" + this.gender)
            .append(";")
            .append("age:" + this.age)
            .append(";")
            .append("avatarKey:" + this.avatarKey)
            .append(";")
            .append("email:" + this.email)
            .append(";")
            .append("mail:" + this.mail)
            .append(";")
            .append("mobilePhone:" + this.mobilePhone)
            .append(";")
            .append("enable:" + this.enable)
            .append(";")
            .append("createdTime:" + this.createdTime)
            .append(";")
            .append("lastModificationTime:" + this.lastModificationTime)
            .append(";")
            .append("createUser:" + this.createUser)
            .append(";")
            .append("updateUser:" + this.updateUser)
            .append(";")
            .append("customerId:" + this.customerId)
            .append(";")
            .append("optlock:" + this.optlock)
            .append(";")
            .append(" ]")

        // The last property keeps its trailing ";" before " ]", so the string ends like
        // "optlock:null; ]".
        return buffer.toString()
    }
}
