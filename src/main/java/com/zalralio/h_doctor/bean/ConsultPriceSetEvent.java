/*
 * Serializable holder that pairs a working-time item with a float price and an int type code.
 */
package com.zalralio.h_doctor.bean;

import com.zalralio.h_doctor.models.LYHUserAdditionalHospitalWorkingTimeItem;

import java.io.Serializable;

public class ConsultPriceSetEvent implements Serializable {
    public LYHUserAdditionalHospitalWorkingTimeItem workingTimeItem;
    public float price;

    public int type;//0:加号
    //1:修改
}
