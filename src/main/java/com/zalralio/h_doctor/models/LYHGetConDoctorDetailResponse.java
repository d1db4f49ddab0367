/*
 * Response wrapping a single doctor record.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDoctorDetailResponse extends LYHResponse implements Serializable {

    //医生信息
    public LYHConDoctorItem doctorInfo;
}
