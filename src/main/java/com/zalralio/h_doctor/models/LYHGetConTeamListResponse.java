/*
 * Response with the total team count and the list of expert team items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConTeamListResponse extends LYHResponse implements Serializable {

    //总数
    public Number totalCount;
    //专家团列表
    public List<LYHConTeamItem> teamList;
}
