/*
 * Serializable holder of an int action code and a content string, which default to 0 and null.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class IntegrationEvent implements Serializable {
    //    “0” 赠送医学积分提示弹出
//    ”1“ 获取文章handler传过来的数据
    public int action;
    public String content;
}
