/*
 * Response wrapping the single department record that was requested.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDepartmentDetailResponse extends LYHResponse implements Serializable {
    //科室信息
    public LYHConDepartmentItem departmentInfo;
}
