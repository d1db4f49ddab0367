/*
 * Response pairing the total hospital count with the list of hospital items returned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConHospitalListBosResponse extends LYHResponse implements Serializable {

    //总数
    public Number totalCount;
    //医院列表
    public List<LYHHospitalItem> hospitalList;
}
