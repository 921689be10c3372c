/*
 * Holds one serializable condition node: a type, trigger type, hold time, optional property and
 * time conditions, and an array of child conditions that nests nodes into a tree. equals and
 * hashCode are written by hand so the child array counts by its elements, recursing through each
 * child's own equals and hashCode.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHCondition(
    var type: NHConditionType? = null,
    var triggerType: NHTriggerType? = null,
    var holdTime: Long? = null,
    var propertyCondition: NHPropertyCondition? = null,
    var timeCondition: NHTimeCondition? = null,
    var children: Array<NHCondition>? = null
) : Serializable {
    // children are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as NHCondition

        if (type != other.type) return false
        if (triggerType != other.triggerType) return false
        if (holdTime != other.holdTime) return false
        if (propertyCondition != other.propertyCondition) return false
        if (timeCondition != other.timeCondition) return false
        // Copying the mutable field into a local lets the compiler smart-cast it; both sides must
        // be null, or both non-null with equal elements in the same order.
        val children = this.children
        if (children != null) {
            val otherChildren = other.children ?: return false
            if (!children.contentEquals(otherChildren)) return false
        } else if (other.children != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (triggerType?.hashCode() ?: 0)
        result = 31 * result + (holdTime?.hashCode() ?: 0)
        result = 31 * result + (propertyCondition?.hashCode() ?: 0)
        result = 31 * result + (timeCondition?.hashCode() ?: 0)
        // contentHashCode mirrors contentEquals above, so equal trees hash alike; a null array
        // adds 0.
        result = 31 * result + (children?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: NHCondition").append("\t")
            .append("type:" + type)
            .append(";")
            .append("triggerType:" + triggerType)
            .append(";")
            .append("holdTime:" + holdTime)
            .append(";")
            .append("propertyCondition:" + propertyCondition)
            .append(";")
            .append("timeCondition:" + timeCondition)
            .append(";")
            .append("children:" + children)
            .append(";")
            .append(" ]")

        return sb.toString()
    }
}
