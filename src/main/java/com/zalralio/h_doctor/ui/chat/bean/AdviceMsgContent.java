package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * 下医嘱
 */

public class AdviceMsgContent implements Serializable {
    // 医嘱内容
    public String advice;

}
