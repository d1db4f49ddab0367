/*
 * Request marking one system message, msgId, as read for userId, with the endpoint path set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 将系统消息标记为已读请求参数
 */
public class LYHHasReadSysMsgRequest extends LYHRequest implements Serializable {

    public Number userId;
    public long msgId;

    public LYHHasReadSysMsgRequest() {
        this.path = "/api/message/read";
    }
}
