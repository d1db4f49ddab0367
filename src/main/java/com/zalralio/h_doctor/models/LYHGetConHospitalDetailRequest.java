/*
 * Request for one hospital by id; its constructor sets the inherited path to the detail route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConHospitalDetailRequest extends LYHRequest implements Serializable {
    //医院id
    public Number hospitalId;
    public LYHGetConHospitalDetailRequest() {
        path = "/api/consultation/getconhospitaldetail";
    }
}
