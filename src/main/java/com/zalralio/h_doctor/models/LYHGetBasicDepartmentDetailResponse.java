/*
 * Department detail response returning one department item as departmentInfo.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetBasicDepartmentDetailResponse extends LYHResponse implements Serializable {
    public LYHConBasicDepartmentItem departmentInfo;
}
