/*
 * Request that adds, edits or marks deleted an institution record; actionType picks the operation,
 * and that choice decides which fields of hospitalInfo are required.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleConHospitalRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）
    public LYHHospitalItem hospitalInfo;//会诊会员机构项：--新增--地区，机构名称，机构描述，可用点数，机构级别--编辑--机构编号，地区，机构名称，机构描述，可用点数，机构级别--标记删除--机构编号

    public LYHHandleConHospitalRequest() {
        this.path = "/api/consultation/handlehospital";
    }
}
