/*
 * Response wrapping a single hospital record with its details.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConHospitalDetailResponse extends LYHResponse implements Serializable {
    //医院详情
    public LYHHospitalItem hospitalInfo;
}
