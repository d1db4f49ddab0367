/*
 * History reply whose contents list holds RongYunImMsgBean messages, parsed by fastjson together
 * with responseStatus.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ui.chat.bean.rongyun.RongYunImMsgBean;

import java.io.Serializable;
import java.util.List;

/**
 * 融云问诊群聊历史消息响应, newest first
 */
public class LYHRongYunImHistoryResponse extends LYHResponse implements Serializable {
    public List<RongYunImMsgBean> contents;
}
