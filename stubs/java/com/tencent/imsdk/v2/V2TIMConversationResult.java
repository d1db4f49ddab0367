/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(List<V2TIMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
