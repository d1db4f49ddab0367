/*
 * Parameterless request; the constructor sets the inherited path and adds no other state.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * @Description: 获取医生排班详情
 */
public class LYHGetDoctorDutyRequest extends LYHRequest implements Serializable {
    public LYHGetDoctorDutyRequest() {
        this.path = "/api/dhVideo/getDoctorDuty";
    }
}
