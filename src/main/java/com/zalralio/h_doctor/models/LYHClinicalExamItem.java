/*
 * Holds the two URLs, doctorUrl and patientUrl, that make up a clinical exam entry.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHClinicalExamItem extends LYHCommunicationModel implements Serializable {
    public String doctorUrl;
    public String patientUrl;
}
