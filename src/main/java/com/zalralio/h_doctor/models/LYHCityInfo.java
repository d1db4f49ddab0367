/*
 * Describes a city together with its province, each by id and by name, plus an isOversea flag kept
 * as a Number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCityInfo extends LYHCommunicationModel implements Serializable {
    public Number cityId;
    public Number provinceId;

    public String province;
    public String city;

    public Number isOversea;
}
