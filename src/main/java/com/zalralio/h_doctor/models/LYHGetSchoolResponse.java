/*
 * Models the reply with a dataVersion and a list of LYHProvinceItemForSchool provinces.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetSchoolResponse extends LYHResponse implements Serializable {
    public Number dataVersion;
    public List<LYHProvinceItemForSchool> provinces;
}
