/*
 * Chemo book medical response returning a list of medical info objects plus a totalCount.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetChemoBookMedicalResponse extends LYHResponse implements Serializable {
    public List<LYHChemoBookMedicalInfo> medicalInfos;
    public Number totalCount;
}
