/*
 * Serializable lists of company entries and education entries for one person.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHProfessionInfo extends LYHCommunicationModel implements Serializable {
    public List<LYHCompanyInfo> companies;
    public List<LYHEducationInfo> educations;
}
