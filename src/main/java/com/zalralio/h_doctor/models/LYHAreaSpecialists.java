/*
 * Groups a list of specialist organizations under one area name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHAreaSpecialists extends LYHCommunicationModel implements Serializable {
    public String area;
    public List<LYHOrganization> specialists;
}
