/*
 * Doctor detail request carrying both a doctor id and a user id; the constructor presets the
 * inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDoctorDetailRequest extends LYHRequest implements Serializable {
    //医生id
    public Number consDotorId;
    //个人id
    public Number userId;
    public LYHGetConDoctorDetailRequest() {
        path = "/api/consultation/getcondoctordetail";
    }
}
