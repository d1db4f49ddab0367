/*
 * Top-level department with id and name, holding its sub-departments, each of which lists its own
 * diseases.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConBasicDepartmentItem extends LYHCommunicationModel implements Serializable
{
    public Number id;

    public String name;

    public List<LYHConBasicDepartmentSubItem> departments;
}
