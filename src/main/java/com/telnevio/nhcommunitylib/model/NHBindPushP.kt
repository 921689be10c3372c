/*
 * Carries device details and push tokens in a mutable Serializable data class. Every field is
 * nullable and defaults to null, so an instance can be built empty and filled in one field at a
 * time.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHBindPushP(
    var aliDeviceId: String? = null,

    var brand: String? = null,

    var os: NHOs? = null,

    var sysVersion: String? = null,

    var androidSys: Int? = null,

    var apnsToken: String? = null,

    var googleToken: String? = null
) : Serializable {
    /**
     * Replaces the generated data-class string with a bracketed form, each field written as
     * name:value followed by a semicolon; unset fields print as null.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[")
            .append(" Class: NHBindPushP")
            .append("\t")
            .append("aliDeviceId:$aliDeviceId") .append(";")
            .append("brand:$brand") .append(";")
            .append("os:$os") .append(";")
            .append("sysVersion:$sysVersion") .append(";")
            .append("androidSys:$androidSys") .append(";")
            .append("apnsToken:$apnsToken") .append(";")
            .append("googleToken:$googleToken") .append(";")
            .append(" ]")
            .toString()
    }
}
