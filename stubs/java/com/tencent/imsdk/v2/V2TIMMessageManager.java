/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * A message sent is kept in its conversation and reported sent; one sent to the logged-in user
 * is also received by them (unread, and the message listeners are told).
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();
    private int lastID;

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(new V2TIMCustomElem(data, extension));
    }

    /** offlinePushInfo: the app passes none; there is no push here. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        String error = message == null ? "no message" : user.isEmpty() ? "not logged in"
                : TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID) ? "no receiver" : null;
        if (error != null) {
            callback.onError(V2TIMManager.ERR, error);
            return null;
        }
        message.msgID = String.valueOf(++lastID);
        message.sender = user;
        message.self = true;
        message.timestamp = V2TIMManager.getInstance().getServerTime();
        if (TextUtils.isEmpty(groupID)) {
            message.userID = receiver;
        } else {
            message.groupID = groupID;
        }
        boolean received = user.equals(message.userID);
        V2TIMManager.getConversationManager().add(message, received);
        callback.onSuccess(message);
        if (received) {
            for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                listener.onRecvNewMessage(message);
            }
        }
        return message.msgID;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(V2TIMManager.getConversationManager().find(userID, null), callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(groupID == null ? null : V2TIMManager.getConversationManager().find(null, groupID), callback);
    }

    private void markRead(V2TIMConversation c, V2TIMCallback callback) {
        if (c == null) {
            callback.onError(V2TIMManager.ERR, "no such conversation");
            return;
        }
        c.unreadCount = 0;
        V2TIMManager.getConversationManager().changed(c, false);
        callback.onSuccess();
    }

    /** The group's messages older than lastMsg (all when null), newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMConversation c = groupID == null ? null : V2TIMManager.getConversationManager().find(null, groupID);
        if (c == null) {
            callback.onError(V2TIMManager.ERR, "no such group");
            return;
        }
        int from = lastMsg == null ? 0 : c.messages.indexOf(lastMsg) + 1;
        int to = (int) Math.min((long) from + count, c.messages.size());
        callback.onSuccess(new ArrayList<>(c.messages.subList(Math.min(from, to), to)));
    }
}
