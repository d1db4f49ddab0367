/*
 * Response pairing a total count with the list of area records returned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConAreaListResponse extends LYHResponse implements Serializable {
    //总数
    public Number totalCount;
    //地区信息
    public List<LYHAreaInfo> areas;
}
