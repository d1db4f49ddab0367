/*
 * Models the reply carrying a list of LYHTNMResultInfo in results.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetTNMTumorResultResponse extends LYHResponse implements Serializable {
    public List<LYHTNMResultInfo> results;
}
