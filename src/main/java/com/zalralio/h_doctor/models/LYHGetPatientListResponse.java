package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPatientListResponse extends LYHResponse implements Serializable {

    /**
     * count is a separate Number. Nothing here ties it to items.size().
     */
    public Number count;
    public List<LYHPatientBasicInfo> items;
}
