/*
 * Models the reply holding a list of LYHPNChart entries in charts.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPNPatientListByTimeResponse extends LYHResponse implements Serializable {
    public List<LYHPNChart> charts;
}
