/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    public static final int V2TIM_GROUP_ADD_AUTH = 1;

    private String groupID;
    private String groupType;
    private String groupName;
    private int groupAddOpt;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupAddOpt() {
        return groupAddOpt;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
    }
}
