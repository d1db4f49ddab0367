/*
 * One province entry with its id, name, an isOversea number and the cities belonging to it.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHAreaInfo extends LYHCommunicationModel implements Serializable {
    public Number provinceId;
    public Number isOversea;
    public String province;
    public List<LYHCityInfo> cityInfos;
}
