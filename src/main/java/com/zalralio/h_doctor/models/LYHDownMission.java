/*
 * Mission record that links a user to record, score rule, association and mission ids, with a
 * ratio multiplier.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDownMission extends LYHCommunicationModel implements Serializable {
    public Number userId;
    public Number type;

    public Number recordId;
    public Number scoreRuleId;
    public Number associationId;

    public Number missionId;

    public Number ratio;//计算时，默认*ratio
}
