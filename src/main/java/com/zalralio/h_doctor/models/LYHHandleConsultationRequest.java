/*
 * Request that creates, edits or marks deleted a consultation: actionType picks the operation,
 * consType and identityRole qualify it, and the patient's mobile travels alongside the nested
 * consultation info. On add or edit, the matching response hands back the record id in its id
 * field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleConsultationRequest extends LYHRequest implements Serializable {
    public Number consType;//会诊类型（1-文本会诊,2-视频会诊,3-社区问诊）
    public String patientMobile;//患者手机号
    public Number identityRole;//身份角色（0-患者,1-医生）
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）
    public LYHConsultationInfo consultationInfo;//会诊信息:--新增--医生ID，会诊名称，会诊时间白天，会诊时间夜间，费用，患者ID，提供者ID，会诊点数，会诊病种子集合。--编辑--医生ID，会诊名称，会诊时间白天，会诊时间夜间，费用，患者ID，提供者ID，会诊点数，会诊病种子集合,审核标识（-1-审核不通过,0-待审核,1-审核通过），会诊编号--标记删除--会诊编号

    public LYHHandleConsultationRequest() {
        this.path = "/api/consultation/handleconsultation";
    }
}
