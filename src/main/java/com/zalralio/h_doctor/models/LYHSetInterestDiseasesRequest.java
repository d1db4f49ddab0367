/*
 * Sends the chosen disease ids, as strings, to the set-interest-diseases endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSetInterestDiseasesRequest extends LYHRequest implements Serializable {
    public List<String> diseaseIds;

    public LYHSetInterestDiseasesRequest() {
        path = "/api/disease/setInterestDiseases";
    }
}
