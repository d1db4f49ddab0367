/*
 * Request model carrying one user id; the constructor points the inherited path at the hospital
 * working-time list route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserGetHospitalWorkingTimeListRequest extends LYHRequest implements Serializable {
    public Number userId;

    public LYHUserGetHospitalWorkingTimeListRequest() {
        this.path = "/api/user/gethospitalworkingtimelist";
    }
}
