/*
 * Chat message payload carrying one integer video state type.
 */
package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * 医生视频通知患者
 */
public class DocSendVideoStateMsgContent implements Serializable {
    public int type;
}
