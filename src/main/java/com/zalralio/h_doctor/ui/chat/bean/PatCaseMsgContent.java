package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * 问诊心得
 */
public class PatCaseMsgContent implements Serializable {
    // 问诊内容
    public String result;
    // 图片地址
    public String picUrl;

}
