/*
 * Profile used as the doctor info of a live message: name, title, hospital, department, portrait
 * URL and introduction, all as strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMasterInfo extends LYHCommunicationModel implements Serializable {
    public String name;
    public String title;
    public String hospital;
    public String department;//科室
    public String portraitUrl;//头像地址
    public String introduction;
}
