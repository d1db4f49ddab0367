/*
 * Response with a total count and a list of department items, the same shape as the non-Bos
 * response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConDepartmentListBosResponse extends LYHResponse implements Serializable {
    //总数
    public Number totalCount;
    //科室列表
    public List<LYHConDepartmentItem> items;
}
