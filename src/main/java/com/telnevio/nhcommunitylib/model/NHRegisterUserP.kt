/*
 * Carries a user registration form's nine nullable fields, which all default to null so a caller
 * sets only those a given flow needs. Equality, hash and text form each cover every field in
 * declaration order.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHRegisterUserP(
    var mobilePhone: String? = null,
    var mobileArea: String? = null,
    var mail: String? = null,
    var smsCode: String? = null,
    var mailCode: String? = null,
    var mobilePhoneCode: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var secondName: String? = null
): Serializable {
    /**
     * Writes each field as name:value followed by a semicolon, with nulls printed as "null". For
     * example, an empty instance's text begins "[ Class: NHRegisterUserP\tmobilePhone:null;".
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NHRegisterUserP\t")
            .append("mobilePhone:$mobilePhone")
            .append(";")
            .append("mobileArea:$mobileArea")
            .append(";")
            .append("mail:$mail")
            .append(";")
            .append("smsCode:$smsCode")
            .append(";")
            .append("mailCode:$mailCode")
            .append(";")
            .append("mobilePhoneCode:$mobilePhoneCode")
            .append(";")
            .append("password:$password")
            .append(";")
            .append("firstName:$firstName")
            .append(";")
            .append("secondName:$secondName")
            .append(";")
            .append(" ]")
        return sb.toString()
    }

    /**
     * Two nulls compare as equal, so two default-constructed forms are equal, while a single
     * differing field makes the result false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHRegisterUserP) return false

        if (mobilePhone != other.mobilePhone) return false
        if (mobileArea != other.mobileArea) return false
        if (mail != other.mail) return false
        if (smsCode != other.smsCode) return false
        if (mailCode != other.mailCode) return false
        if (mobilePhoneCode != other.mobilePhoneCode) return false
        if (password != other.password) return false
        if (firstName != other.firstName) return false
        if (secondName != other.secondName) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so a default-constructed instance hashes to 0. Every field is a
        // var, so changing one after the object is used as a hash set element or map key changes
        // its hash, and lookups no longer find it.
        var result = mobilePhone?.hashCode() ?: 0
        result = 31 * result + (mobileArea?.hashCode() ?: 0)
        result = 31 * result + (mail?.hashCode() ?: 0)
        result = 31 * result + (smsCode?.hashCode() ?: 0)
        result = 31 * result + (mailCode?.hashCode() ?: 0)
        result = 31 * result + (mobilePhoneCode?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (secondName?.hashCode() ?: 0)
        return result
    }
}
