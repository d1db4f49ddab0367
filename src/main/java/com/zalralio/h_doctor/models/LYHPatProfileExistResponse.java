/*
 * Holds one int patientId, which reads 0 when absent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatProfileExistResponse extends LYHResponse implements Serializable {
    // 返回判断患者端是否显示弹窗的标识
    public  int patientId;
}
