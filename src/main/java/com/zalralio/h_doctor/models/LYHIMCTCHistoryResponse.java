/*
 * Response holding the conversation messages as LYHImMsgBean entries from the chat UI package.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean;

import java.io.Serializable;
import java.util.List;

public class LYHIMCTCHistoryResponse  extends LYHResponse implements Serializable {
    public List<LYHImMsgBean> ctcChats;     //聊天对象
}
