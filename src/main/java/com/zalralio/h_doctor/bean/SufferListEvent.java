/*
 * Event carrying an integer action and a content string, both unvalidated.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

// 患者信息
public class SufferListEvent implements Serializable {
    public int action;
    public String content;
}
