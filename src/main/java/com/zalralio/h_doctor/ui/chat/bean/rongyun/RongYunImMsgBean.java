/*
 * Flat serializable record of one stored chat message. It holds business and service identifiers,
 * the channel type and deletion flag, the timestamp, the message type and content, extra data, and
 * the display name, avatar and ID of both sender and receiver.
 */
package com.zalralio.h_doctor.ui.chat.bean.rongyun;

import java.io.Serializable;

/**
 * 消息体实体类
 */
public class RongYunImMsgBean implements Serializable {

    // 业务ID
    public int serviceId;

    public int id;

    // 服务类型
    public int serviceType;

    // 消息渠道类型
    public String channelType;

    // 是否删除
    public int isDelete;

    // 消息时间
    public long msgTimestamp;
    // 消息ID
    public String msgUid;
    // 消息类型
    public String objectName;
    // 消息内容
    public String content;

    public String extra;

    public String fromTo;
    // 发送方头像
    public String fromUserHead;
    // 发送方昵称
    public String fromUserName;

    public String fromUserGuid;

    public String toUserHead;
    // 接收方昵称
    public String toUserName;

    public String toUserGuid;

}
