/*
 * Request with no parameters of its own; the constructor sets the inherited path field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetInterestDiseasesRequest extends LYHRequest implements Serializable {

    public LYHGetInterestDiseasesRequest() {
        path = "/api/disease/interestDiseases";
    }
}
