/*
 * Pairs one city, given by id and name, with the list of hospital entries that belong to it.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCityDataItem extends LYHCommunicationModel implements Serializable {
    public Number cityId;
    public String cityName;

    public List<LYHHospitalDataItem> hospitals;
}
