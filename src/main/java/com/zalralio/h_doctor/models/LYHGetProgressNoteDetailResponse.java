/*
 * Models the reply with patientInfo and progressNotes, where progressNotes holds one
 * LYHProgressNoteItem, not a list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetProgressNoteDetailResponse extends LYHResponse implements Serializable {
    public LYHPatientBasicInfo patientInfo;
    public LYHProgressNoteItem progressNotes;
}
