/*
 * Asks for the chat history of one consultation service; id and type are primitive ints, so an
 * unset one is sent as 0 rather than left out.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 融云问诊群聊历史消息
 * id: 问诊服务id, type: 服务类型 (IMServiceType)
 */
public class LYHRongYunImHistoryRequest extends LYHRequest implements Serializable {
    public int id;
    public int type;

    public LYHRongYunImHistoryRequest() {
        path = "/api/rongyun/getimhistory";
    }
}
