/*
 * Province and city ids with their names; fields default to 0 and null.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class AreaChooseBean implements Serializable {

    public int provinceId;
    public int cityId;
    public String proviceName;
    public String cityName;

}
