/*
 * Creates a Tencent IM work group from the shared v2TIMGroupInfo, with the current session user as
 * the only initial member, and then invites a fixed list of user IDs. CreateGroupCallback forwards
 * the creation result to the caller and calls inviteGroupMember after both success and error. The
 * invitation therefore always follows a creation attempt, and its result is discarded.
 */
package com.zalralio.h_doctor.ui.chat

import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 腾讯云im,创建加入群
 */
object GroupCreator {
    /**
     * Group descriptor shared by creation and invitation. The group ID equals its name, and
     * joining requires approval because of V2TIM_GROUP_ADD_AUTH.
     */
    var v2TIMGroupInfo: V2TIMGroupInfo = V2TIMGroupInfo()
        .apply {
            groupType = "Work"
            groupName = "LYHtestWork11111332"
            groupID = "LYHtestWork11111332"
            groupAddOpt = V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH
        }

    /**
     * 创建加入群聊
     */
    private fun createGroupSilently() {
        // Creation and invitation run with the caller receiving no result.
        createGroup(NoOpGroupCallback())
    }

    fun createGroup(callback: V2TIMValueCallback<String>) {
        val memberInfos: MutableList<V2TIMCreateGroupMemberInfo?> = java.util.ArrayList()
        val userInfo = V2TIMCreateGroupMemberInfo().apply {
            // The user ID is read from ImSessionManager at call time.
            setUserID(ImSessionManager.userId)
        }
        memberInfos.add(userInfo)
        V2TIMManager.getGroupManager().createGroup(
            v2TIMGroupInfo,
            memberInfos,
            CreateGroupCallback(callback)
        )
    }

    fun inviteGroupMember() {
        var userIDList: MutableList<String?> = java.util.ArrayList()
        userIDList.add("huid100001")
        userIDList.add("duid100002")
        userIDList.add("ppid100003")
        userIDList.add("duid100004")
        userIDList.add("paid100005")
        V2TIMManager.getGroupManager().inviteUserToGroup(v2TIMGroupInfo.groupID, userIDList, MemberInviteCallback())
    }

    /**
     * Forwards to the caller first and then invites, for both outcomes.
     */
    private class CreateGroupCallback(private val callback: V2TIMValueCallback<String>) :
        V2TIMValueCallback<String> {
        override fun onError(code: Int, desc: String) {
            callback.onError(code, desc)
            inviteGroupMember()
        }

        override fun onSuccess(groupId: String?) {
            callback.onSuccess(groupId)
            inviteGroupMember()
        }
    }

    /**
     * Invitation results and errors are ignored.
     */
    private class MemberInviteCallback :
        V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {

        override fun onError(code: Int, desc: String) {
        }

        override fun onSuccess(result: List<V2TIMGroupMemberOperationResult>) {
        }
    }

    private class NoOpGroupCallback : V2TIMValueCallback<String> {
        override fun onError(code: Int, desc: String?) {
        }

        override fun onSuccess(groupId: String?) {
        }
    }
}
