/*
 * Models the reply carrying a list of LYHTNMTumorInfo in tumors.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetTNMTumorListResponse extends LYHResponse implements Serializable {
    public List<LYHTNMTumorInfo> tumors;
}
