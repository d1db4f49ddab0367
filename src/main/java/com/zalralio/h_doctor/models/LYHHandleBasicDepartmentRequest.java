/*
 * Request that adds, edits or marks deleted a basic department; actionType picks the operation,
 * and that choice decides which fields of the item must be filled.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleBasicDepartmentRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）
    public LYHConBasicDepartmentItem item;//基本科室项：--新增--科室标识（纯数字），科室名称，显示次序--编辑--科室编号，显示次序--标记删除--科室编号

    public LYHHandleBasicDepartmentRequest() {
        this.path = "/api/consultation/handlebasicdepartment";
    }
}
