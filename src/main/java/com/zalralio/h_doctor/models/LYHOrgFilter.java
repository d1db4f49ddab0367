package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHOrgFilter extends LYHCommunicationModel implements Serializable {
    public Number service;//服务，1-24小时不掉线患者,2-两周内闭门问诊,3-闭门六小时
    public String doctorName;//搜索医生名称
    public String hospitalName;//机构名称
    public Number role;//角色（1-专家,2-社区管理员）
    /**
     * Codes start at 2; no category 1 is listed.
     */
    public Number category;//分类（2-专家团队,3-专家联盟）
    public Number diseaseId;//疾病项ID
    public Number departmentId;//科室项ID
    public Number hospitalId;//公立医院编号
    public Number provinceId;//省ID
    public Number cityId;//市ID
    public Number teamId;//团队项ID
    public Number leagueId;//联盟项ID
    public Number medTitleId;//职称ID
    /**
     * A Number, not a boolean, so null is a third state besides 0 and 1.
     */
    public Number isDisplay;//是否可以活动,0-不可以活动,1-可以活动
    public Number isOversea;
}
