/*
 * Serializable holder of content text and an int action code, which is 0 when unset.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class ProgressNoteEvent implements Serializable {
    public String content;
    public int action;//2:保存修改，动态刷新
}
