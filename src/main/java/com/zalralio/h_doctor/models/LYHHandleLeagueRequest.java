/*
 * Request that adds, edits or marks deleted an alliance record; actionType picks the operation,
 * and that choice decides which league fields must be filled, with deletion needing only the id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleLeagueRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）
    public LYHConLeagueItem league;//编辑项：--新增--地区,联盟名称,主管姓名，主管电话，可用专家点数,联盟形象照,联盟简介，联盟级别,活动展示值--编辑--地区,联盟名称,主管姓名，主管电话，可用专家点数,联盟形象照,联盟简介，联盟级别,活动展示值, 联盟数据编号--标记删除--联盟数据编号

    public LYHHandleLeagueRequest() {
        this.path = "/api/consultation/handleleague";
    }
}
