/*
 * Request that adds, edits or marks deleted a consultation team; actionType picks the operation,
 * and that choice decides which fields of teamInfo are required, with deletion needing only the
 * id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleConTeamRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）
    public LYHConTeamItem teamInfo;//会诊团队信息项：--新增--团队名称，所属机构ID，所属机构名称，地区，主管姓名，主管电话，可用专家点数，团队形象照，团队简介，团队等级，活动中展示值--编辑--编号，团队名称，所属机构ID，所属机构名称，地区，主管姓名，主管电话，可用专家点数，团队形象照，团队简介，团队等级，活动中展示值--标记删除--编号

    public LYHHandleConTeamRequest() {
        this.path = "/api/consultation/handleteam";
    }
}
