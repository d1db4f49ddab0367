/*
 * Response listing interest diseases; diseaseId, isFollow and idx are Number objects, so each is
 * null until assigned rather than 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetInterestDiseasesResponse extends LYHResponse implements Serializable {

    public List<LYHInterestDisease> interestDiseases;

    public static class LYHInterestDisease implements Serializable {

        public Number diseaseId;
        public String diseaseName;
        public Number isFollow;
        public Number idx;
    }


}
