/*
 * Models a request without fields of its own; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetStaticExamListRequest extends LYHRequest implements Serializable {
    public LYHGetStaticExamListRequest() {
        path = "/api/exam/getstaticexamlist";
    }
}
