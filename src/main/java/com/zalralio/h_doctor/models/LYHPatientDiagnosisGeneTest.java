/*
 * Gene test results, one string field per marker, with an extra field for other results.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientDiagnosisGeneTest extends LYHCommunicationModel implements Serializable {
    public String egfr;
    public String her2;
    public String alk;
    public String brca;
    public String ros1;
    public String braf;
    public String kras;
    public String t790;
    public String other;

}
