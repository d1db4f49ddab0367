/*
 * Serializable holder of an int type code, a webUrl string, and int serviceType and serviceId
 * values.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class FaceVerifyEvent implements Serializable {
    /**
     * 0：密码登录，1：验证码登录,2,3正常人脸识别
     */
    public int type;
    public String webUrl;
    public int serviceType;
    public int serviceId;
}
