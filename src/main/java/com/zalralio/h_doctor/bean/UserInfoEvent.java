/*
 * Event pairing an integer action code with a text content field.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

// 个人信息操作事件通知
public class UserInfoEvent implements Serializable {
    public int action;
    public String content;
}
