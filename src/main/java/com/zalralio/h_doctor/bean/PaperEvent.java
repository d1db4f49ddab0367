/*
 * Serializable holder of content text and an int action code, which defaults to 0.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class PaperEvent implements Serializable {
    public String content;
    public int action;//0:进入考试界面，1：得到Bundle 需要处理
}
