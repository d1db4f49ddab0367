/*
 * Organization record with an ID, name, description, location and contact fields, plus hospital,
 * department, title and cancer type, a parent ID, two pictures, two remarks, a state, a type and a
 * follow flag.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHOrganization extends LYHCommunicationModel implements Serializable {
    public Number id;
    public String name;
    public String description;
    public String area;
    public String address;
    public String telephone;
    public String hospital;
    public String department;
    public String professionTitle;
    public String cancerType;
    public String background;
    public Number foreignId;
    /**
     * This is a primitive long, so a missing update time reads 0.
     */
    public long updateTime;
    public Number parentId;
    public String remark;
    public String remark2;
    public String picUrl;
    public String picUrlPre;
    public Number state;
    public Number type;
    public Number isFollowed;
}
