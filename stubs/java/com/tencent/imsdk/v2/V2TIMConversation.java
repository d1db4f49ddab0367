/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * One user's chat with another user or a group: its messages newest first and its unread count.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    private final String userID;
    private final String groupID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    String showName;
    int unreadCount;

    V2TIMConversation(String userID, String groupID) {
        this.userID = userID;
        this.groupID = groupID;
        this.showName = groupID != null ? groupID : userID;
    }

    public String getConversationID() {
        return groupID != null ? "group_" + groupID : "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    /** No pictures are kept. */
    public String getFaceUrl() {
        return "";
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(0);
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
