/*
 * Data model for one sign-up form: name, gender code, title, company, email, mobile, a free-form
 * extra text, and a sign status.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 报名信息
 */
public class LYHSignupInfo extends LYHCommunicationModel implements Serializable{
    public String name;
    //0：未设置；1：男；2：女
    public Integer gender;
    public String title;
    public String company;
    public String email;
    public String mobile;
    public String extra;
    public Number signStatus;
}
