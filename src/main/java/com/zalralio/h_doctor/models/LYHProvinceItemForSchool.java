package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the school list (LYHGetSchoolResponse), laid out as LYHProvinceItem with
 * cities that hold schools.
 */
public class LYHProvinceItemForSchool extends LYHCommunicationModel implements Serializable {
    public Number porvinceId;
    public String provinceName;
    public List<LYHCityDataItemForSchool> cities;
}
