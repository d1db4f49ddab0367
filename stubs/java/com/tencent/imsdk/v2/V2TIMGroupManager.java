/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * A group is a group conversation of the logged-in user, named as created.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {

    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList,
                            V2TIMValueCallback<String> callback) {
        V2TIMConversationManager conversations = V2TIMManager.getConversationManager();
        String id = info.getGroupID();
        String error = conversations.mine() == null ? "not logged in" : id == null || id.isEmpty() ? "no group id"
                : conversations.find(null, id) != null ? "group exists" : null;
        if (error != null) {
            callback.onError(V2TIMManager.ERR, error);
            return;
        }
        conversations.open(null, id, info.getGroupName());
        callback.onSuccess(id);
    }

    public void inviteUserToGroup(String groupID, List<String> userList,
                                  V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        if (groupID == null || V2TIMManager.getConversationManager().find(null, groupID) == null) {
            callback.onError(V2TIMManager.ERR, "no such group");
            return;
        }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        for (String ignored : userList) {
            results.add(new V2TIMGroupMemberOperationResult());
        }
        callback.onSuccess(results);
    }
}
