package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取私聊历史记录
 */
public class LYHImChatHistoryRequest extends LYHRequest implements Serializable {

    /**
     *serviceId	int	候选用户id，服务商或云课id。问题私信时，值为0
     *serviceType	int	候选用户类型，随访60，云课80，重要提醒70
     *index	int	起始分页，依据发送时间msgTime降序排列
     *size	int	每页消息条数
     *msgTime	long	起始查询消息时间，为0发查询服务商未读私信
     */
    public int serviceId;
    public int serviceType;
    public int index;
    public int size;
    /**
     * Primitive fields default to 0, so an unset msgTime triggers the unread query.
     */
    public long msgTime;

    public LYHImChatHistoryRequest() {
        this.path = "/api/quickAnswer/chatRecord";
    }
}
