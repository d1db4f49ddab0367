/*
 * Request that adds, edits or marks deleted a consultation doctor record; actionType picks the
 * operation, and that choice decides which fields of doctorInfo must be sent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleConDoctorRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）
    public LYHConDoctorItem doctorInfo;//会诊会员信息项：--新增--地区，所属机构ID，姓名，性别，职务，职称，查房时间说明，查房时间，可用点数--编辑--地区，所属机构ID，姓名，性别，职务，职称，查房时间说明，查房时间，可用点数，数据编号--标记删除--数据编号

    public LYHHandleConDoctorRequest() {
        this.path = "/api/consultation/handlecondoctor";
    }
}
