/*
 * Models the reply carrying a single LYHPatientDiagnosisItem in item.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPatientDiagnosisDetailResponse extends LYHResponse implements Serializable {
    public LYHPatientDiagnosisItem item;
}
