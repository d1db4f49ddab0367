/*
 * Request for an exam list, scoped by optional boxed patient and doctor ids and an
 * LYHCommonFilter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetExamListRequest extends LYHRequest implements Serializable {

    public Number patientId;
    public Number doctorId;
    public LYHCommonFilter filter;

    public LYHGetExamListRequest() {
        this.path = "/api/exam/getexamlist";
    }
}
