/*
 * Pairs one city, given by id and name, with a list of school entries held in the field Schools.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCityDataItemForSchool extends LYHCommunicationModel implements Serializable {
    public Number cityId;
    public String cityName;

    public List<LYHSchoolDataItem> Schools;
}
