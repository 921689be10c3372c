/*
 * Carries the unread state of one message category: its unread count plus the id, text and time of
 * the newest message, and every field may be null.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHMessageUnread(
    var messageCategory: NHMessageCategory? = null,
    var unReadCount: Int? = null,
    var newestMessageTime: Long? = null,
    var newestMessage: String? = null,
    var newestMessageId: String? = null
) : Serializable {
    /**
     * Overrides the generated toString, and any null field prints as the word null.
     */
    override fun toString(): String {
        return StringBuffer().append("[ Class: NHMessageUnread").append("\t")
            .append("messageCategory:$messageCategory").append(";")
            .append("unReadCount:$unReadCount").append(";")
            .append("newestMessageTime:$newestMessageTime").append(";")
            .append("newestMessage:$newestMessage").append(";")
            .append("newestMessageId:$newestMessageId").append(";")
            .append(" ]")
            .toString()
    }
}
