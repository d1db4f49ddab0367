/*
 * Request that names an exam by a string referenceId, with optional boxed patientId and
 * actionType.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetExamDetailRequest extends LYHRequest implements Serializable {

    public String referenceId;
    public Number patientId;
    public Number actionType;

    public LYHGetExamDetailRequest() {
        this.path = "/api/exam/getexamdetail";
    }
}
