/*
 * Response whose data list holds tag entries, each a tagCode with its valueDesc text.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHDoctorTagResponse extends LYHResponse implements Serializable{
    public List<LYHDoctorTagResponseData> data;

    /**
     * Implements Serializable itself, because serializing the outer response also serializes each
     * entry in its list.
     */
    public static class LYHDoctorTagResponseData implements Serializable{
        public String tagCode;
        public String valueDesc;
    }
}
