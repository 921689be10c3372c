/*
 * Describes one notification: content, title, type, an optional popup with its own content, and
 * effective and expired times, all nullable and Serializable.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHNotification(
    var id: String? = null,
    var content: String? = null,
    var title: String? = null,
    var type: NHNotificationType? = null,
    var isPopup: Boolean? = null,
    var popupContent: String? = null,
    var effectiveTime: Long? = null,
    var expiredTime: Long? = null
) : Serializable {
    /**
     * Lists all eight fields as name:value pairs ended by semicolons, so an empty instance gives
     * id:null;content:null; and so on after the class label.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHNotification").append("\t")
            .append("id:$id").append(";")
            .append("content:$content").append(";")
            .append("title:$title").append(";")
            .append("type:$type").append(";")
            .append("isPopup:$isPopup").append(";")
            .append("popupContent:$popupContent").append(";")
            .append("effectiveTime:$effectiveTime").append(";")
            .append("expiredTime:$expiredTime").append(";")
            .append(" ]")
            .toString()
    }
}
