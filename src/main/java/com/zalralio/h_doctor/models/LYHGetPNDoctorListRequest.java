/*
 * Models the PN doctor list request; the constructor sets the inherited path, and callers fill the
 * filter, name and mobile lists, projectId and sort.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPNDoctorListRequest extends LYHRequest implements Serializable {
    /**
     * endTime, like startTime, is a primitive long, so it defaults to 0 while the Number fields
     * default to null.
     */
    public long endTime;
    public LYHGetProgressNoteListFilter filter;
    public List<String> mobile;
    public List<String> name;
    public Number projectId;
    public Number sort;
    public long startTime;

    public LYHGetPNDoctorListRequest() {
        path = "/api/patient/getpndoctorlist";
    }
}
