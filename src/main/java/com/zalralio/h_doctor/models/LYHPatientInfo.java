/*
 * Compact patient record with ID, status, age, name, gender, birthday, disease and mobile.
 * birthDay is a long that defaults to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientInfo extends LYHCommunicationModel implements Serializable {
    public Number id; // for info & profile
    public Number status;
    public Number age;
    public String name;
    public Number gender; // 1:male 2:female
    public long birthDay;
    public String disease;
    public String mobile;
}
