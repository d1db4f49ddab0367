/*
 * Response nesting the private-chat messages one level down, where object wraps msgResults, the
 * message list.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取私聊历史记录响应
 */
public class LYHImChatHistoryResponse extends LYHResponse implements Serializable {

    public ObjectDTO object;

    public static class ObjectDTO implements Serializable {

        public List<LYHImMsgBean> msgResults;

    }
}
