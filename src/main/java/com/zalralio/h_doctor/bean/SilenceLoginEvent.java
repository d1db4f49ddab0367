/*
 * Event pairing an integer action code with a text content field.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

// 静默登陆完成的事件
public class SilenceLoginEvent implements Serializable {
    public int action;
    public String content;
}
