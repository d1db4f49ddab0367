/*
 * Conversation list entry with ids, unread count, title, icon and last UI message. Sorting these
 * by natural order puts larger orderKey values first.
 */
package net.milazo.android.im.conversation

import net.milazo.android.im.bean.UIMessageBean
import java.io.Serializable

public class ConversationInfo : Serializable, Comparable<ConversationInfo> {
    var conversationId: String? = null
    var unReadCount = 0
    var isGroup = false
    var id: String? = null
    var title = ""
    var iconPath = ""
    var uiMessageBean: UIMessageBean? = null
    var orderKey: Long = 0
    var lastMessageTime: Long = 0

    /**
     * uiMessageBean is left out of this text.
     */
    override fun toString(): String {
        return "ConversationInfo{" +
                "conversationId=" + conversationId +
                ",unReadCount=" + unReadCount +
                ",isGroup=" + isGroup +
                ",id=" + id +
                ",title=" + title +
                ",iconPath=" + iconPath +
                ",orderKey=" + orderKey +
                ",lastMessageTime=" + lastMessageTime +
                "}"
    }

    /**
     * Descending by orderKey: keys 5 and 3 give -1, so the entry with 5 comes first. Equal keys
     * give 0, and a stable sort keeps their order.
     */
    override fun compareTo(other: ConversationInfo): Int {
        return if (orderKey > other.orderKey) {
            -1
        } else if (orderKey == other.orderKey) {
            0
        } else {
            1
        }
    }
}
