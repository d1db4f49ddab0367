/*
 * Aggregate user profile built from basic and profession info plus counters and flags; both group
 * lists reuse LYHUserGroupInfo, one for groups and one for privileges.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUserInfo extends LYHCommunicationModel implements Serializable {
    public LYHUserBasicInfo userBasicInfo;
    public LYHProfessionInfo professionInfo;
    public Number upAmount;
    /**
     * isFollow is a boxed Integer, so it can be null and unboxing it directly would throw.
     */
    public Integer isFollow;
    public List<LYHUserGroupInfo> userGroupInfo;
    public Number platformType;
    public Number interactiveValue;
    public Number hasUp;
    public List<LYHUserGroupInfo> userPrivilegeInfo;
}
