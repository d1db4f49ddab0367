/*
 * Request for the exam diagram filter list; the constructor fixes the inherited path, and callers
 * supply patientId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiagramFilterRequest extends LYHRequest implements Serializable {
    public LYHGetDiagramFilterRequest(){
        this.path = "/api/exam/getdiagramfilter ";
    }

    public Number patientId; //患者Id
}
