/*
 * Models the reply holding LYHPNChart charts, a list of LYHPNDoctorItem items and a totalCount
 * number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPNDoctorListResponse extends LYHResponse implements Serializable {
    public List<LYHPNChart> charts;
    public List<LYHPNDoctorItem> items;
    public Number totalCount;
}
