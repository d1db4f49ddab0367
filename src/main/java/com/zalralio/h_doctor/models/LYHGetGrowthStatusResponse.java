/*
 * Response with boxed level and growth totals, plus two lists that share the LYHUserGroupInfo
 * element type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetGrowthStatusResponse extends LYHResponse implements Serializable {

    public Number level;
    public Number totalGained;
    public Number nextlevelGrowth;
    public List<LYHUserGroupInfo> userGroupInfo;
    public List<LYHUserGroupInfo> userPrivilegeInfo;
}
