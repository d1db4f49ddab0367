/*
 * Response for one reserveDate with an Integer total, Number inpatient and outpatient counts, and
 * message items; nothing here ties total to items.size().
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPatientReserveMessageResponse extends LYHResponse implements Serializable {

    public long reserveDate;
    public Integer total;
    public Number inpatient;
    public Number outpatient;
    public List<LYHPatientDynamicMessageItem> items;
}
