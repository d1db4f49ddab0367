/*
 * Groups a list of plans under one tumor, identified by tumorId and labelled by tumorTitle.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHChemoBookPlanGroup extends LYHCommunicationModel implements Serializable
{
    public String tumorTitle;
    public Number tumorId;
    public List<LYHChemoBookPlanInfo> plans;
}
