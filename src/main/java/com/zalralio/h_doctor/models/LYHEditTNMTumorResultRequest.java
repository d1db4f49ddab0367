/*
 * TNM tumor-result edit request with an action type and one result; the constructor sets the
 * inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditTNMTumorResultRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHTNMResultInfo result;

    public LYHEditTNMTumorResultRequest() {
        path = "/api/tnm/edittumorresult";
    }
}
