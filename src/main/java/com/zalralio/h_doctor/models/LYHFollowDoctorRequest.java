/*
 * Request to follow or unfollow a doctor for a patient, with actionType choosing which of the two.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFollowDoctorRequest extends LYHRequest implements Serializable {
    public Number patientID;
    public Number doctorID;
    public Number actionType;  //0=关注专家 1=取消关注专家


    public LYHFollowDoctorRequest() {
        super();
        path = "/api/patient/followdoctor";
    }
}
