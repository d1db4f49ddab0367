/*
 * Response that lists LYHSearchHospitalItem matches in items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetHospitalSuggestResponse extends LYHResponse implements Serializable {

    public List<LYHSearchHospitalItem> items;
}
