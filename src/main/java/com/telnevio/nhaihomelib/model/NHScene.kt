/*
 * Models a scene as twelve nullable, mutable fields and plugs it into the StringRef interface. It
 * implements controlScene by calling the interface's default body and implements nHScene by
 * exposing itself. Equality and hashing cover all twelve fields and compare the actions array by
 * content rather than by reference.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

import app.scene.StringRef
import io.reactivex.rxjava3.core.Observable

/**
 * 智能场景
 */
data class NHScene(
    
        var id: String? = null,

        var name: String? = null,

        var icon: NHSceneType? = null,

        var zoneId: String? = null,

        var protocol_: NHSceneProtocol? = null,

        var actions: Array<NHAction>? = null,

        var metadata: NHSceneMetadata? = null,

        var zoneName: String? = null,

        var zoneEnable: NHBoolEnum? = null,

        var extendedType: NHSceneType? = null,

        var usage: Int? = null,

        var isAttention: Boolean? = null

): Serializable, StringRef {
    
    /**
     * Adds nothing of its own and runs the default body declared in StringRef.
     */
    override fun controlScene(): Observable<Any> = super.controlScene()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as NHScene

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (zoneId != other.zoneId) return false
        if (protocol_ != other.protocol_) return false
        // For arrays, == tests identity, so this block compares elements with contentEquals
        // instead; a null array equals only another null array.
        if (actions != null) {
            if (other.actions == null) return false
            if (!actions.contentEquals(other.actions)) return false
        } else if (other.actions != null) return false
        if (metadata != other.metadata) return false
        if (zoneName != other.zoneName) return false
        if (zoneEnable != other.zoneEnable) return false
        if (extendedType != other.extendedType) return false
        if (usage != other.usage) return false
        if (isAttention != other.isAttention) return false

        return true
    }

    /**
     * Every field is a mutable var that feeds this hash, so changing one while the scene is a key
     * in a hash-based collection leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (zoneId?.hashCode() ?: 0)
        result = 31 * result + (protocol_?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals test in equals, so scenes with equal actions
        // arrays also hash alike.
        result = 31 * result + (actions?.contentHashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (zoneName?.hashCode() ?: 0)
        result = 31 * result + (zoneEnable?.hashCode() ?: 0)
        result = 31 * result + (extendedType?.hashCode() ?: 0)
        // An Int hashes to its own value, so usage is added directly, with null counting as 0.
        result = 31 * result + (usage ?: 0)
        result = 31 * result + (isAttention?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuffer().
                append("[ Class: NHScene").append("\t").
                append("id:" + id).append(";").
                append("name:" + name).append(";").
                append("icon:" + icon).append(";").
                append("zoneId:" + zoneId).append(";").
                append("protocol_:" + protocol_).append(";").
                append("actions:" + actions).append(";").
                append("metadata:" + metadata).append(";").
                append("zoneName:" + zoneName).append(";").
                append("zoneEnable:" + zoneEnable).append(";").
                append("extendedType:" + extendedType).append(";").
                append("usage:" + usage).append(";").
                append("isAttention:" + isAttention).append(";").
                append(" ]").toString()
    }

    /**
     * Exposes this scene through the StringRef property, so code that holds only a StringRef can
     * reach it.
     */
    override val nHScene = this
}
