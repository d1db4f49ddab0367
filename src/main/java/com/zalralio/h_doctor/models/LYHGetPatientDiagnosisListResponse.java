/*
 * Models the reply carrying a list of LYHPatientDiagnosisItem entries in items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPatientDiagnosisListResponse extends LYHResponse implements Serializable {
    public List<LYHPatientDiagnosisItem> items;
}
