package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * 处方消息
 */
public class RecipeMsgExtra extends QueryMsgExtra implements Serializable {

    // 处方ID
    public long prescribingId;

}
