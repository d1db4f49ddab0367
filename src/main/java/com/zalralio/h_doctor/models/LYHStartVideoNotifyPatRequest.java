/*
 * Request model that sends one id to the dhVideo noticePatient path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/***
 * 通知患者开始视频
 */

public class LYHStartVideoNotifyPatRequest  extends LYHRequest implements Serializable {
    public Number id;
    public LYHStartVideoNotifyPatRequest() {
        super();
        this.path = "/api/dhVideo/noticePatient";
    }
}
