/*
 * Request reporting one finished mission for a user, with ratio, type, score reason, rule id and
 * record id; the path is fixed in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDoneMissionRequest extends LYHRequest implements Serializable
{
    public Number userId;
    public Number missionId;
    public Number associationId;
    public Number ratio;
    public Number type;
    public String scoreReason;
    public Number scoreRuleId;
    public Number recordId;
    public LYHDoneMissionRequest()
    {
        this.path = "/mq/mission/donemission";
    }
}
