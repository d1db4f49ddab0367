package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * 问诊心得
 */
public class PatCaseMsgExtra extends QueryMsgExtra implements Serializable {

    // 心得ID
    public long medicalRecordId;

}
