/*
 * Response holding only the hospital list, without the total count the paged responses carry.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConHospitalListDropDownBosResponse extends LYHResponse implements Serializable {
    //医院列表
    public List<LYHHospitalItem> hospitalList;
}
