/*
 * Request sending a list of LYHMissionInfo entries to a path under /mq rather than /api.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSortMissionRequest extends LYHRequest implements Serializable
{
    public List<LYHMissionInfo> missionList;
    public LYHSortMissionRequest()
    {
        super();
        this.path = "/mq/mission/sortmission";
    }
}
