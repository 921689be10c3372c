/*
 * Carries a template id, a group id and a nullable array of key items, with equality and hashing
 * written by hand so the array is compared by its contents.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHTemplateItem(
    /**
     * template id
     */
    var templateId: String? = null,
    /**
     * group id
     */
    var groupId: String? = null,
    /**
     * Array of keys
     */
    var keys: Array<NHKeyItem>? = null
) : Serializable {
    override fun toString(): String {
        // The keys array is printed with the array's own toString, which shows its type and
        // identity hash, not the keys it holds.
        return StringBuffer()
            .append("[ Class: NHTemplateItem")
            .append("\t")
            .append("templateId:" + templateId)
            .append(";")
            .append("groupId:" + groupId)
            .append(";")
            .append("keys:" + keys)
            .append(";")
            .append(" ]")
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NHTemplateItem) return false
        if (templateId != other.templateId) return false
        if (groupId != other.groupId) return false
        // Arrays compare by content here, so two items that hold different arrays with the same
        // keys are equal.
        if (!keys.contentEquals(other.keys)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        // Content hashing matches the content comparison in equals, so equal items always get
        // equal hashes; a null array adds 0.
        result = 31 * result + (keys?.contentHashCode() ?: 0)

        return result
    }
}
