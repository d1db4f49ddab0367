/*
 * Area-list response returning a list of area info objects.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetAreaListResponse extends LYHResponse implements Serializable {
    public List<LYHAreaInfo> areas;
}
