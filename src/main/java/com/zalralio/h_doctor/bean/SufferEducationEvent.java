/*
 * Event with an integer action code and a string content payload.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

// 患者健康教育的事件
public class SufferEducationEvent implements Serializable {
    public int action;
    public String content;

}
