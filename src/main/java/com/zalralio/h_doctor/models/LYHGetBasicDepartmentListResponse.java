/*
 * Department list response returning a list of department items plus a totalCount.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetBasicDepartmentListResponse extends LYHResponse implements Serializable {
    public List<LYHConBasicDepartmentItem> items;
    public Number totalCount;
}
