package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * 处方消息
 */
public class RecipeMsgContent implements Serializable {
    // 处方详情
    public String result;
    // 成药
    public String drugDesc;

}
