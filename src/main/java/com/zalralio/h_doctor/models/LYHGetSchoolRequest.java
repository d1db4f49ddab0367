/*
 * Models a request carrying a dataVersion number; the matching reply model declares its own
 * dataVersion field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetSchoolRequest extends LYHRequest implements Serializable {
    public Number dataVersion;

    public LYHGetSchoolRequest() {
        path = "/api/pub/getschool";
    }
}
