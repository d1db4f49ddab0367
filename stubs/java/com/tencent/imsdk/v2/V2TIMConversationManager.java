/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * Each logged-in user's conversations, kept for the run, the one last written to first.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    private final Map<String, List<V2TIMConversation>> byUser = new HashMap<>();
    private V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = mine();
        if (all == null) {
            callback.onError(V2TIMManager.ERR, "not logged in");
            return;
        }
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min((long) from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to))));
    }

    /** The logged-in user's conversations, or null when nobody is logged in. */
    List<V2TIMConversation> mine() {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            return null;
        }
        return byUser.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** The conversation with the user or group, or null when there is none. */
    V2TIMConversation find(String userID, String groupID) {
        List<V2TIMConversation> all = mine();
        if (all != null) {
            for (V2TIMConversation c : all) {
                if (groupID != null ? groupID.equals(c.getGroupID()) : userID != null && userID.equals(c.getUserID())) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Starts a conversation (the caller has checked that there is none and someone is logged in). */
    V2TIMConversation open(String userID, String groupID, String showName) {
        V2TIMConversation c = new V2TIMConversation(userID, groupID);
        if (showName != null) {
            c.showName = showName;
        }
        mine().add(0, c);
        if (listener != null) {
            listener.onNewConversation(Collections.singletonList(c));
        }
        return c;
    }

    /** Puts the message first in its conversation, and the conversation first in the list. */
    void add(V2TIMMessage message, boolean received) {
        V2TIMConversation c = find(message.userID, message.groupID);
        boolean isNew = c == null;
        if (isNew) {
            c = new V2TIMConversation(message.userID, message.groupID);
        } else {
            mine().remove(c);
        }
        mine().add(0, c);
        c.messages.add(0, message);
        if (received) {
            c.unreadCount++;
        }
        changed(c, isNew);
    }

    void changed(V2TIMConversation c, boolean isNew) {
        if (listener == null) {
            return;
        }
        if (isNew) {
            listener.onNewConversation(Collections.singletonList(c));
        } else {
            listener.onConversationChanged(Collections.singletonList(c));
        }
    }

    /** After a login: the conversations are there at once. */
    void synced() {
        if (listener != null) {
            listener.onSyncServerStart();
            listener.onSyncServerFinish();
        }
    }
}
