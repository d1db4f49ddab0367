/*
 * Response whose one field, onOff, is a string rather than a boolean.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * @Description: 获取人脸核身开关接口
 */
public class LYHGetFaceVerifySettingResponse extends LYHResponse implements Serializable {

    public String onOff;
}
