/*
 * Request that adds a member to the team given by teamId or removes one from it; here actionType
 * uses the codes 0 and 1, not the 1 to 3 codes of the other handle requests.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleTeamMemberRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行类型（0-移除团队,1-添加团队）
    public Number teamId;//团队ID
    public LYHConDoctorItem item;//会诊会员信息项：--移除团队--团队成员数据编号--添加团队--地区，所属机构ID，姓名，性别，职务，职称，查房时间说明，查房时间，可用点数，

    public LYHHandleTeamMemberRequest() {
        this.path = "/api/consultation/handleteammember";
    }
}
