/*
 * Hospital department linking a hospital, by id and name, to its basic department category and its
 * list of teams.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConDepartmentItem extends LYHCommunicationModel implements Serializable {
    public Number id;

    public String name;

    public String introduction;

    public Number hospitalId;

    public String hospitalName;

    public LYHConBasicDepartmentItem basicDepartment;

    public List<LYHConTeamItem> teamItems;
}
