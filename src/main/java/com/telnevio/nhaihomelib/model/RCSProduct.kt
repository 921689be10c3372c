/*
 * Holds one product description as a mutable, serializable record whose fields are all optional
 * and default to null, with a hand-built single-line toString. Nested arrays carry child
 * identifiers, configuration items, properties and services.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

/**
 * With every parameter defaulted, instances can be created empty and filled later; the generated
 * equals and hashCode compare the Array fields by reference, not by their elements.
 */
data class RCSProduct constructor(
    var name: String? = null,
    var productId: String? = null,
    var diver: String? = null,
    var protocol_: Int? = null,
    var type: RCSProductType? = null,
    var children: Array<String>? = null,
    var childrenCount: Int? = null,
    var userVisible: Boolean? = null,
    var imageTypeIds: Array<String>? = null,
    var deviceIds: Array<String>? = null,
    var metadata: Array<String>? = null,
    var configurationItems: Array<RCSConfigurationItem>? = null,
    var properties: Array<RCSProperty>? = null,
    var services: Array<RCSService>? = null,
    var regionIdentifiers: Array<String>? = null,
    var loadedDeviceTypeIds: Array<String>? = null,
    var iconDownloadUrl: String? = null
) : Serializable {

    /**
     * Emits "[ Class: RCSProduct" and a tab, then name:value; for each field in declaration order,
     * then " ]", so name Lamp gives "name:Lamp;" and unset fields print as null.
     */
    override fun toString(): String {
        // Arrays joined with + print as the JVM default text of type and hash, not their elements.
        return StringBuffer().append("[ Class: RCSProduct").append("\t")
            .append("name:" + name).append(";")
            .append("productId:" + productId).append(";")
            .append("diver:" + diver).append(";")
            .append("protocol_:" + protocol_).append(";")
            .append("type:" + type).append(";")
            .append("children:" + children).append(";")
            .append("childrenCount:" + childrenCount).append(";")
            .append("userVisible:" + userVisible).append(";")
            .append("imageTypeIds:" + imageTypeIds).append(";")
            .append("deviceIds:" + deviceIds).append(";")
            .append("metadata:" + metadata).append(";")
            .append("configurationItems:" + configurationItems).append(";")
            .append("properties:" + properties).append(";")
            .append("services:" + services).append(";")
            .append("regionIdentifiers:" + regionIdentifiers).append(";")
            .append("loadedDeviceTypeIds:" + loadedDeviceTypeIds).append(";")
            .append("iconDownloadUrl:" + iconDownloadUrl).append(";")
            .append(" ]").toString()
    }
}
