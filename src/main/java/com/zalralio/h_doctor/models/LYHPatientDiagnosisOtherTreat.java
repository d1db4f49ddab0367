/*
 * Model of further treatment details for a diagnosis, with every field held as free-text strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientDiagnosisOtherTreat extends LYHCommunicationModel implements Serializable {
    public String tier;//肿瘤分级
    public String chemoProgress;//化疗方案
    public String plan;
    public String chemoType;
    public String psMark;
}
