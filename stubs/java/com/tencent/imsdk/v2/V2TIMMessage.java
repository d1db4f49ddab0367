/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * A custom message; sending gives it its id, sender, addressee and time.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    private final V2TIMCustomElem customElem;
    private String cloudCustomData;
    String msgID;
    String sender;
    String userID;
    String groupID;
    long timestamp;
    boolean self;

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other side of a one-to-one message; null in a group. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }
}
