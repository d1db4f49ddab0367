/*
 * Response pairing the disease item list with a separate totalCount field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDiseaseListResponse extends LYHResponse implements Serializable {
    public Number totalCount;  //总条数
    public List<LYHConDiseaseItem> items;     //病种列表
}
