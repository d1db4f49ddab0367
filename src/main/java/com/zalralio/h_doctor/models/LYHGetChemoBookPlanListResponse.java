/*
 * Plan list response returning a list of chemo book plan info objects.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetChemoBookPlanListResponse extends LYHResponse implements Serializable {
    public List<LYHChemoBookPlanInfo> plans;
}
