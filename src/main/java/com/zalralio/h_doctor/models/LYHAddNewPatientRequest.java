/*
 * Request that adds a patient by name and mobile number at the endpoint the constructor sets.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAddNewPatientRequest extends LYHRequest implements Serializable {
    public String name, mobileNum;

    public LYHAddNewPatientRequest() {
        path = "/api/patient/addnewpatient";
    }
}
