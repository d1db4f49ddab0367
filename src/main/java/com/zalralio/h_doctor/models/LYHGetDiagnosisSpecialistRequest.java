/*
 * Specialist request by id with a count of columnist posts to return; the constructor presets the
 * inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiagnosisSpecialistRequest extends LYHRequest implements Serializable {
    //专家动态条目数
    public Number columnistDocLength;
    //专家id
    public Number specialistId;

    public LYHGetDiagnosisSpecialistRequest() {
        path = "/api/org/getdiagnosisspecialist";
    }
}
