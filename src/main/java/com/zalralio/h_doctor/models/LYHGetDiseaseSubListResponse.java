/*
 * Response pairing the list of disease sub-items with a separate totalCount field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDiseaseSubListResponse extends LYHResponse implements Serializable {
    public Number totalCount;  //总条数
    public List<LYHConDiseaseSubItem> items;     //病种列表
}
