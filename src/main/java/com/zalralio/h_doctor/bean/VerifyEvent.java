/*
 * Event with an integer action code and a string content payload.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

// 医生认证事件通知
public class VerifyEvent implements Serializable {
    public int action;
    public String content;
}
