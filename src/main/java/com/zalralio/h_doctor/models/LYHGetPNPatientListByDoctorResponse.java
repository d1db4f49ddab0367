/*
 * Models the reply holding a list of LYHPNPatientItem items and a totalCount number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPNPatientListByDoctorResponse extends LYHResponse implements Serializable {
    public List<LYHPNPatientItem> items;
    public Number totalCount;
}
