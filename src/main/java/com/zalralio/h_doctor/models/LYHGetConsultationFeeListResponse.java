/*
 * Fee response giving the platform service fee, the in-hospital expert fee, a same-league flag and
 * team member records.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConsultationFeeListResponse extends LYHResponse implements Serializable {
    //平台服务费
    public Number servicePrice;
    //院内专家的医疗费
    public Number internalPrice;
    //是否是本联盟院内专家
    public Number isSameLeague;
    //专家团成员信息
    public List<LYHConTeamItem> teams;
}
