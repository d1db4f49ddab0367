/*
 * Plan detail response returning one chemo book plan info object.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetChemoBookPlanDetailResponse extends LYHResponse implements Serializable {
    public LYHChemoBookPlanInfo planInfo;
}
