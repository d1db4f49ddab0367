/*
 * Request that adds, edits or marks deleted a disease sub-entry; actionType picks the operation,
 * and that choice decides which item fields are required.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleDiseaseSubRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）
    public LYHConDiseaseSubItem item;//子项：--新增--归属疾病名称，子名称--编辑--归属疾病名称，子名称，子数据编号--删除--子数据编号

    public LYHHandleDiseaseSubRequest() {
        this.path = "/api/consultation/handlediseasesub";
    }
}
