/*
 * Chat message payload holding a patient's question status as an integer, with a remark.
 */
package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * 患者提问状态
 */
public class PatChatStateMsgContent implements Serializable {
    public int status;
    // 备注
    public String remark;
}
