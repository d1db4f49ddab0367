/*
 * Request that manages a hot search term; here actionType has five codes, adding disable and
 * enable to the usual add, edit and delete.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHManageAdSearchTermRequest extends LYHRequest implements Serializable {
    public LYHHotSearchTerm item;//热搜词对象
    public Number actionType;//执行操作（1-新增,2-编辑,3-禁用,4-启用,5-标记删除）

    public LYHManageAdSearchTermRequest() {
        this.path = "/api/pub/manageadsearchterm";
    }
}
