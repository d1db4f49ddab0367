/*
 * Parameterless request; the constructor only sets the inherited path to the face verification
 * switch lookup.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * @Description: 获取人脸核身开关接口
 */
public class LYHGetFaceVerifySettingRequest extends LYHRequest implements Serializable {
    public LYHGetFaceVerifySettingRequest() {
        this.path = "/api/dhMedicalRecord/faceVerifyOnOff";
    }
}
