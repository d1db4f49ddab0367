/*
 * Response holding the doctor list, with no total count, unlike the paged doctor list response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConDoctorListDropDownBosResponse extends LYHResponse implements Serializable {
    //医生列表
    public List<LYHConDoctorItem> doctorList;
}
