/*
 * Keeps three required non-null password strings in a mutable Serializable data class, with
 * equality, hashing and copy coming from the data-class members.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHChangePasswordP(
    var oldPassword: String,

    var newPassword: String,

    var confirmNewPassword: String
) : Serializable {
    /**
     * Labels the output with the class name, then lists each field as name:value followed by a
     * semicolon.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[")
            .append(" Class: NHChangePasswordP")
            .append("\t")
            .append("oldPassword:$oldPassword") .append(";")
            .append("newPassword:$newPassword") .append(";")
            .append("confirmNewPassword:$confirmNewPassword") .append(";")
            .append(" ]")
            .toString()
    }
}
