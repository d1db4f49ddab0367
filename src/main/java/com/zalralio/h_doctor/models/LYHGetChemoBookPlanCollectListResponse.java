/*
 * Reply listing collected chemo book plans as LYHChemoBookPlanGroup groups.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetChemoBookPlanCollectListResponse extends LYHResponse implements Serializable {
    public List<LYHChemoBookPlanGroup> groups;
}
