/*
 * Describes one device as a serializable, mutable record whose fields are all nullable and default
 * to null. equals and hashCode are written by hand so the property array is compared and hashed by
 * element, while every other field uses its own equals and hashCode. toString is the generated
 * data-class one.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable
import java.util.Arrays

data class NHDevice(
    var id: String? = null,
    var productId: String? = null,
    var name: String? = null,
    var address: String? = null,
    var type: NHDeviceType? = null,
    var originalType: Int? = null,
    var zoneId: String? = null,
    var zoneName: String? = null,
    var template: NHTemplateItem? = null,
    var physicalName: String? = null,
    var validateCode: String? = null,
    var protocol_: NHProtocol? = null,
    var detail: String? = null,
    var zoneEnable: NHBoolEnum? = null,
    var property: Array<NHDeviceProperty>? = null,
    var internalStatus: NHDeviceStatus? = null,
    var status: NHDeviceStatus? = null,
    var offlineTime: Long? = null,
    var isAttention: Boolean? = null
) : Serializable {
    // property is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any other class fail here, before the cast.
        if (javaClass != other?.javaClass) return false

        other as NHDevice

        if (id != other.id) return false
        if (productId != other.productId) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (type != other.type) return false
        if (originalType != other.originalType) return false
        if (zoneId != other.zoneId) return false
        if (zoneName != other.zoneName) return false
        if (template != other.template) return false
        if (physicalName != other.physicalName) return false
        if (validateCode != other.validateCode) return false
        if (protocol_ != other.protocol_) return false
        if (detail != other.detail) return false
        if (zoneEnable != other.zoneEnable) return false
        // The local copy allows a smart cast on the mutable field; null matches only null.
        val property = this.property
        if (property != null) {
            val otherProperty = other.property ?: return false
            // Arrays.equals compares element by element with each property's equals, so two empty
            // arrays match and order matters.
            if (!Arrays.equals(property, otherProperty)) return false
        } else if (other.property != null) return false
        if (internalStatus != other.internalStatus) return false
        if (status != other.status) return false
        if (offlineTime != other.offlineTime) return false
        if (isAttention != other.isAttention) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // adding 0; a device with every field null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        // originalType is an Int, so its value is added directly; null and 0 contribute the same
        // 0.
        result = 31 * result + (originalType ?: 0)
        result = 31 * result + (zoneId?.hashCode() ?: 0)
        result = 31 * result + (zoneName?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (physicalName?.hashCode() ?: 0)
        result = 31 * result + (validateCode?.hashCode() ?: 0)
        result = 31 * result + (protocol_?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (zoneEnable?.hashCode() ?: 0)
        val property = this.property
        // Arrays.hashCode matches Arrays.equals above, so element-equal arrays hash alike; an
        // empty array gives 1, unlike null, which gives 0.
        result = 31 * result + (if (property != null) Arrays.hashCode(property) else 0)
        result = 31 * result + (internalStatus?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (offlineTime?.hashCode() ?: 0)
        result = 31 * result + (isAttention?.hashCode() ?: 0)
        return result
    }
}
