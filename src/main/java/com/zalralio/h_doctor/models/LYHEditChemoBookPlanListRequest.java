/*
 * Request sending a list of plan info objects, where the detail request sends a single one; the
 * path is fixed on construction.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEditChemoBookPlanListRequest extends LYHRequest  implements Serializable
{
    public List<LYHChemoBookPlanInfo> planInfo;
    public LYHEditChemoBookPlanListRequest()
    {
        this.path = "/api/chemobook/editplanlist";
    }
}
