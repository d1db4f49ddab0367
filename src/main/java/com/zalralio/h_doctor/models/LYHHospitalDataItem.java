/*
 * One hospital entry with its name, pinyin and jianpin spellings, plus action and hot numbers.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHospitalDataItem extends LYHCommunicationModel implements Serializable{
    public Number hospitalId;
    public String jianpin;
    public String pinyin;
    public String name;
    public Number action;
    public Number hot;
}
