/*
 * Request that adds, edits or marks deleted a department entry; actionType picks the operation,
 * and that choice decides which fields of the nested item are required.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleConDepartmentRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）
    public LYHConDepartmentItem item;//科室项：--新增--归属基础科室编号，科室数据编号，专长说明，内部字典--编辑--科室编号，归属基础科室编号，科室数据编号，专长说明，内部字典--标记删除--科室编号

    public LYHHandleConDepartmentRequest() {
        this.path = "/api/consultation/handlecondepartment";
    }
}
