/*
 * Main diagnosis page request whose only input is the number of specialist entries; the
 * constructor presets the route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiagnosisMainInfoRequest extends LYHRequest implements Serializable {

    //专家条目
    public Number specialistLength;

    public LYHGetDiagnosisMainInfoRequest() {
        path = "/api/org/getdiagnosismaininfo";
    }
}
