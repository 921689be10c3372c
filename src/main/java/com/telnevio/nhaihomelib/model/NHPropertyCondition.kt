/*
 * Holds a condition as five nullable, mutable fields that default to null. Two instances are equal
 * exactly when every field matches, and hashCode mixes the same fields, so equal objects hash
 * alike.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHPropertyCondition(

    var targetType: NHActionTargetType? = null,

    var target: String? = null,

    var identifier: String? = null,

    var value: String? = null,

    var operator_: String? = null

): Serializable {
    
    /**
     * Null fields print as the text null, so a condition holding only value "1" renders as [
     * Class:
     * NHPropertyCondition\ttargetType:null;target:null;identifier:null;value:1;operator_:null; ].
     */
    override fun toString(): String {
        return StringBuffer().
            append("[ Class: NHPropertyCondition").append("\t").
            append("targetType:" + targetType).append(";").
            append("target:" + target).append(";").
            append("identifier:" + identifier).append(";").
            append("value:" + value).append(";").
            append("operator_:" + operator_).append(";").
            append(" ]").toString()
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHPropertyCondition) return false

        if (targetType != other.targetType) return false
        if (target != other.target) return false
        if (identifier != other.identifier) return false
        if (value != other.value) return false
        if (operator_ != other.operator_) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each step multiplies by 31, so swapping the values of two
        // fields usually changes the hash.
        var result = targetType?.hashCode() ?: 0
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (operator_?.hashCode() ?: 0)
        return result
    }


}
