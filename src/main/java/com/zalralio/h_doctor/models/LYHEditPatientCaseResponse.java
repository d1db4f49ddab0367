/*
 * Patient-case edit response that adds a numeric patientId to the base response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditPatientCaseResponse extends LYHResponse implements Serializable {
    public Number patientId;
}
