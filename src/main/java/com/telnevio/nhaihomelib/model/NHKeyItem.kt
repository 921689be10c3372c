/*
 * Holds a key's id, integer learned flag and name in a mutable serializable record, every field
 * defaulting to null.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHKeyItem(
    var keyId:String? = null,
    var isLearned:Int? = null,
    var keyName:String? = null
    ):Serializable{
    /**
     * Renders the class name, a tab, then name:value; pairs, with null fields shown as null.
     */
    override fun toString(): String {
        return  StringBuffer()
                .append("[ Class: " + (NHKeyItem::class.simpleName))
                .append("\t")
                .append("keyId:$keyId")
                .append(";")
                .append("isLearned:$isLearned")
                .append(";")
                .append("keyName:$keyName")
                .append(";")
                .append(" ]")
                .toString()
    }
}
