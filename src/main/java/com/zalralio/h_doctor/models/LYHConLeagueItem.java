/*
 * Describes a league with its member hospitals, teams and doctors, each list paired with a
 * separate amount field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConLeagueItem extends LYHCommunicationModel implements Serializable {
    public Number id;

    public String name;

    public String picUrl;

    public List<LYHHospitalItem> hospitalItems;

    /**
     * The amount fields are separate values, not derived from list sizes, so a list and its amount
     * need not agree.
     */
    public Number hospitalAmount;

    public List<LYHConTeamItem> teamItems;

    public Number teamAmount;

    public List<LYHConDoctorItem> doctorItems;

    public Number doctorAmount;

    public Number memberAmount;

    public String introduction;
}
