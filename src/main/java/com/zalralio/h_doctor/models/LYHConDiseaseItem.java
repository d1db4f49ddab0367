/*
 * Disease entry that refers back to sub-departments and holds its own sub-items, so disease and
 * department objects can nest each other in both directions.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConDiseaseItem extends LYHCommunicationModel implements Serializable {
    public Number id;

    public String name;

    public List<LYHConBasicDepartmentSubItem> departments;

    public List<LYHConDiseaseSubItem> subItems;

    public Integer rateCount;
}
