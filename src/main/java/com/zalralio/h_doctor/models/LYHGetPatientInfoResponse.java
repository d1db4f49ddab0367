/*
 * Response grouping a patient's basic, contact, account, remark and label records with three
 * Number counts, all null until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPatientInfoResponse extends LYHResponse implements Serializable {

    public LYHPatientBasicInfo basicInfo;
    public LYHPatientContactInfo contactInfo;
    public LYHPatientAccountInfo accountInfo;
    public LYHPatientRemarkInfo remarkInfo;
    public LYHPatientLabelItem labelInfo;

    public Number followPaperAmount;
    public Number followPaperFinishAmount;
    public Number progressNoteAmount;
}
