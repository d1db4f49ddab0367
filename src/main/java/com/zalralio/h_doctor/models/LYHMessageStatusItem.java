/*
 * One row of the message tab. It extends MessageTabItem, so it can be handled as one, and it adds
 * a message type, a count, the system sender's picture, name and ID, the latest text and time,
 * welfare fields and an IM ConversationInfo.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ktx.sensors.msgtab.MessageTabItem;

import java.io.Serializable;

import net.milazo.android.im.conversation.ConversationInfo;

/**
 * 消息列表接口返回数据结构
 */
public class LYHMessageStatusItem extends MessageTabItem implements Serializable {

    /**
     * 消息类型
     */
    public Integer messageType;

    /**
     * 消息数量
     */
    public Integer count;

    /**
     * 系统图片
     */
    public String sysPic;

    /**
     * 系统名称
     */
    public String sysName;

    /**
     * 系统消息最近一条的介绍
     */
    public String latestDesc;

    /**
     * 系统消息发送id
     */
    public String sysSendId;


    public ConversationInfo conversationInfo;

    /**
     * 是否有福利
     */
    public boolean hasWelfare;

    /**
     * 消息时间
     */
    public long latestTime;
    /**
     * This is a plain int, so a missing value reads 0, the unclaimed state.
     */
    public int welfareStatus;// 0 未领取 1 已领取

}
