/*
 * Province entry holding its id, name and list of cities; the id field is spelled porvinceId, so
 * any code that reads or maps it must use that exact name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHProvinceItem extends LYHCommunicationModel implements Serializable {
    public Number porvinceId;//省、自治区、直辖市编号
    public String provinceName;//省、自治区、直辖市名称
    public List<LYHCityDataItem> cities;//城市数据集合
}
