/*
 * Holds one nullable appKey string, null by default; toString wraps it as "[ Class:
 * NHYSConfig\tappKey:…; ]" and prints null when it is unset.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHYSConfig(var appKey: String? = null//string   在萤石云注册得到的AppKey
                      ) : Serializable {
    override fun toString(): String {
        val sb: StringBuffer = StringBuffer()
                .append("[").append(" ").append("Class: NHYSConfig").append("\t")
                .append("appKey" + ":" + this.appKey).append(";")
                .append(" ").append("]")
        return sb.toString()
    }
}
