/*
 * One progress-note entry of a patient, with its type, text, times and attached pictures.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHProgressNoteItem extends LYHCommunicationModel implements Serializable {
    public Integer ID;
    public Integer patientID;
    public Integer noteTypeID;
    public String noteType;
    public String content;
    public Long reportTime;
    public Long releaseTime;
    public List<LYHProgressNotePicItem> pics;
}
