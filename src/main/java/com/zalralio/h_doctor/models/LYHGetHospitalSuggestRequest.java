/*
 * Request carrying a search term string for hospital suggestions; the constructor sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetHospitalSuggestRequest extends LYHRequest implements Serializable {

    public String term;

    public LYHGetHospitalSuggestRequest() {
        this.path = "/api/pub/gethospitalsuggest";
    }
}
