/*
 * Sub-department that points to its parent by parentId and holds the diseases listed under it.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConBasicDepartmentSubItem extends LYHCommunicationModel implements Serializable {

    public Number id;

    public String name;

    public Number parentId;

    public List<LYHConDiseaseItem> diseases;

}
