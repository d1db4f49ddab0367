/*
 * Groups one diagnosis into its parts: basic info, treatment, progress note, gene test, other
 * scores and remark, each a separate model.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientDiagnosisItem extends LYHCommunicationModel implements Serializable {
    public LYHPatientDiagnosisBasicInfo basicInfo;
    public LYHPatientDiagnosisTreat treat;
    public LYHPatientDiagnosisProgressNote progressNote;
    public LYHPatientDiagnosisGeneTest geneTest;
    public LYHPatientDiagnosisOther other;
    public LYHPatientDiagnosisRemark remark;
}
