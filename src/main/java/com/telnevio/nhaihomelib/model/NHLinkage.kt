/*
 * Describes one linkage rule: its ids, name, type, status, actions, condition and run flags, all
 * nullable and mutable. Equality and hashing are written out so the actions array is compared by
 * content, and the object also serves as a LinkageHolder that returns itself.
 */
package com.telnevio.nhaihomelib.model

import linkage.LinkageHolder
import java.io.Serializable

data class NHLinkage(
        var id                  :String?                = null,
        var reactorId           :String?                = null,
        var name                :String?                = null,
        var type                :NHLinkageType?         = null,
        var status              :NHLinkageStatus?       = null,
        var actions             :Array<NHAction>?       = null,
        var condition           :NHCondition?           = null,
        var alwaysEnable        :Boolean?               = null,
        var executeOnce         :Boolean?               = null,
) : Serializable, LinkageHolder
{
    // Self-reference for getNHLinkage. Being declared in the body, it stays out of the generated
    // component and copy methods, and a copy gets a reference to itself, not to its source.
    private val nHLinkage : NHLinkage = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check also rejects null, since other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as NHLinkage

        if (id != other.id) return false
        if (reactorId != other.reactorId) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (status != other.status) return false
        // Arrays are matched element by element: both null counts as equal and only one null as
        // unequal, so two instances holding separate arrays with the same actions compare equal.
        if (actions != null) {
            if (other.actions == null) return false
            if (!actions.contentEquals(other.actions)) return false
        } else if (other.actions != null) return false
        if (condition != other.condition) return false
        if (alwaysEnable != other.alwaysEnable) return false
        if (executeOnce != other.executeOnce) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds with id, then folds each later field in as 31*result+hash, with null as 0; actions
        // uses contentHashCode to stay consistent with equals.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (reactorId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (actions?.contentHashCode() ?: 0)
        result = 31 * result + (condition?.hashCode() ?: 0)
        result = 31 * result + (alwaysEnable?.hashCode() ?: 0)
        result = 31 * result + (executeOnce?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return  StringBuffer()
                .append("[ Class: " + (NHLinkage::class.simpleName))
                .append("\t")
                .append("id:${id}")
                .append(";")
                .append("reactorId:${reactorId}")
                .append(";")
                .append("name:${name}")
                .append(";")
                .append("type:${type}")
                .append(";")
                .append("status:${status}")
                .append(";")
                .append("actions:${actions}")
                .append(";")
                .append("condition:${condition}")
                .append(";")
                .append("alwaysEnable:${alwaysEnable}")
                .append(";")
                .append("executeOnce:${executeOnce}")
                .append(";")
                .append(" ]")
                .toString()
    }

    override fun getNHLinkage(): NHLinkage {
        return nHLinkage;
    }
}
