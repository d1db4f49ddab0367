/*
 * Response holding the list of user access records returned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDataStatsResponse extends LYHResponse implements Serializable {
    //访问记录
    public List<LYHUserAccessResult> userAccesses;
}
