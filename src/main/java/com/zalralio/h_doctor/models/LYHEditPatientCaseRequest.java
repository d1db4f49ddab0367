/*
 * Bundles one patient case edit: basic info, label, contact info and a progress note, with
 * actionType choosing the operation.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 0Add
 * 1 Update
 * 2 Delete
 */

public class LYHEditPatientCaseRequest extends LYHRequest implements Serializable {
    /**
     * Codes follow the list above, where 0 is add. The sibling label, document and QA requests use
     * 1 for add, so action values must not be copied between them.
     */
    public Number actionType;
    public LYHPatientBasicInfo patientInfo;
    public LYHPatientLabelItem labelInfo;
    public LYHPatientContactInfo contactInfo;
    public LYHProgressNoteItem progressNote;


    public LYHEditPatientCaseRequest() {
        path = "/api/patient/editpatientcase";
    }
}
