/*
 * Serializable holder of content text and an int action code; action reads 0 when unset.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class PatientEditEvent implements Serializable {
    public String content;
    public int action;//3:修改完就医记录后会收到消息
}
