/*
 * Holds an old password and a new one given twice, as a mutable Serializable data class whose
 * three fields are required non-null constructor arguments with no defaults.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHChangeEmployeesPasswordP(
    var oldPassword: String,

    var newPassword: String,

    var confirmNewPassword: String
) : Serializable {
    /**
     * Prints every field inside brackets, each followed by a semicolon.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("[")
            .append(" Class: NHChangeEmployeesPasswordP")
            .append("\t")
            .append("oldPassword:$oldPassword") .append(";")
            .append("newPassword:$newPassword") .append(";")
            .append("confirmNewPassword:$confirmNewPassword") .append(";")
            .append(" ]")
            .toString()
    }
}
