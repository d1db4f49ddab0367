/*
 * Serializable chat message record holding the sender, receiver, group, client timestamp, custom
 * cloud data and a list of data elements. The getters expose four of these fields under shorter
 * names.
 */
package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息体实体类
 */
public class LYHImMsgBean implements Serializable {

    // 消息发起人
    public String senderUserID;
    // 被发起人 user id
    public String receiverUserID;
    // 云自定义数据
    public String cloudCustomString;
    // 群ID
    public String groupId;
    // 消息时间
    public long clientTime;
    /**
     * Each element pairs a data string with an extension string.
     */
    public List<LYHImMsgDataBean> messageBaseElements;

    public String getCloudCustomData() {
        return cloudCustomString;
    }

    public String getSender() {
        return senderUserID;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getTimestamp() {
        return clientTime;
    }
}
