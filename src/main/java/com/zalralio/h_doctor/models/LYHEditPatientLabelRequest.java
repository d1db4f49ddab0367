/*
 * Sends one patient label with an actionType; the constructor presets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 3 delete
 * 0 redundanceUrl
 * 2 update
 * 1 add
 */
public class LYHEditPatientLabelRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHPatientLabelItem label;

    public LYHEditPatientLabelRequest() {
        path = "/api/patient/editpatientlabel";
    }
}
