/*
 * Serializable patient note: name, age, disease and a list of label strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHPatientRemarkInfo extends LYHCommunicationModel implements Serializable {
    public String name;
    public Integer age;
    public String disease;
    public List<String> lables;
}
