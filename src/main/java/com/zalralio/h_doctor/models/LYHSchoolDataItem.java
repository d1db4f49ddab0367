package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * A school in a city of the school list (LYHCityDataItemForSchool).
 */
public class LYHSchoolDataItem extends LYHCommunicationModel implements Serializable {
    public Number schoolId;
    public String name;
}
