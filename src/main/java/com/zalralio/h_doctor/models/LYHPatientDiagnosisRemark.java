/*
 * Holds a single free-text remark for a diagnosis.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientDiagnosisRemark extends LYHCommunicationModel implements Serializable {
   public String remark;
}
