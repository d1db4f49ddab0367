/*
 * Response wrapping the requested hospital record as its only field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConHospitalDetailBosResponse extends LYHResponse implements Serializable {
    //医院信息
    public LYHHospitalItem hospitalInfo;
}
