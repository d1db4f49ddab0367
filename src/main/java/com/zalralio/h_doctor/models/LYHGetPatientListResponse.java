package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPatientListResponse extends LYHResponse implements Serializable {

    /**
     * count is a separate Integer. Nothing here ties it to items.size().
     */
    public Integer count;
    public List<LYHPatientBasicInfo> items;
}
