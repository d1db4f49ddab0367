/*
 * Request sending a list of finished missions in one call; the constructor fixes its server path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCompleteMissionRequest extends LYHRequest implements Serializable
{
    public List<LYHDownMission> doneMissions;
    public LYHCompleteMissionRequest()
    {
        this.path = "/mq/mission/doneMissionsFromWeb";
    }
}
