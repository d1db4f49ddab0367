/*
 * Request for one hospital by id; it matches the non-Bos detail request except for the route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConHospitalDetailBosRequest extends LYHRequest implements Serializable {
    //医院id
    public Number hospitalId;
    public LYHGetConHospitalDetailBosRequest() {
        path = "/api/consultation/getconhospitaldetailbos";
    }
}
