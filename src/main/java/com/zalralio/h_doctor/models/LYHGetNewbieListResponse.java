package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetNewbieListResponse extends LYHResponse implements Serializable {

    /**
     * Integer, so bookapplied is null rather than 0 when unset.
     */
    public Integer bookapplied;
    public List<LYHQuestItem> items;
}
