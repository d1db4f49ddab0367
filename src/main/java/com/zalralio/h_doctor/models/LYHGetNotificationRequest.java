/*
 * Parameterless request; the constructor only sets the path to the follow-up notification
 * endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取随访提醒及预警列表
 *
 */
public class LYHGetNotificationRequest extends LYHRequest implements Serializable {
    public LYHGetNotificationRequest() {
        this.path = "/api/patient/getnotification";
    }
}
