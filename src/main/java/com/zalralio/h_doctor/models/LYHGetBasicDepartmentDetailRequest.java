/*
 * Department detail request carrying one departmentId; the constructor sets the inherited endpoint
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetBasicDepartmentDetailRequest extends LYHRequest implements Serializable {
    public Number departmentId;

    public LYHGetBasicDepartmentDetailRequest() {
        path = "/api/consultation/getbasicdepartmentdetail";
    }
}
