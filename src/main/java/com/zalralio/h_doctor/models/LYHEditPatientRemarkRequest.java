/*
 * Patient-remark edit request carrying one remark info object; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditPatientRemarkRequest extends LYHRequest implements Serializable {
    public LYHPatientRemarkInfo remarkInfo;

    public LYHEditPatientRemarkRequest() {
        path = "/api/patient/editpatientremark";
    }
}
