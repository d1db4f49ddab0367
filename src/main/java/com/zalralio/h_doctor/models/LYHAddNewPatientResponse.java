/*
 * Response returning the new patient's id and two registration-state numbers.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAddNewPatientResponse extends LYHResponse implements Serializable {
    public Number patientId, isPreRegister, isRegister;
}
