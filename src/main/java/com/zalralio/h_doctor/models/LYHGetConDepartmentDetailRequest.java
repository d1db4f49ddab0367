/*
 * Request for one department by id; constructing it sets the inherited path to the detail route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDepartmentDetailRequest extends LYHRequest implements Serializable {
    //科室id
    public Number departmentId;

    public LYHGetConDepartmentDetailRequest() {
        path = "/api/consultation/getcondepartmentdetail";
    }
}
