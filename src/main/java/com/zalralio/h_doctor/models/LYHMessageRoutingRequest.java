/*
 * Request that forwards a chat message's metadata to a routing endpoint, whose path starts with
 * /patient rather than /api. Every field is a string, including both timestamps, so numeric values
 * must be formatted before they are set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMessageRoutingRequest extends LYHRequest implements Serializable {
    public String fromUserId;//操作人
    public String objectName;//消息类别
    public String msgUID;//消息UID
    public String msgTimestamp;//发送信息时间戳,单位毫秒
    public String toUserId;//消息接收人
    public String channelType;//群组类型：PERSON(人) GROUP（群组）CHATROOM（聊天室）
    public String timestamp;//相对时间戳
    public String content;

    public LYHMessageRoutingRequest() {
        this.path = "/patient/pub/messagerouting";
    }
}
