/*
 * Chat message payload describing a patient consultation: appointment time, name, age, gender,
 * complaint, disease, picture URLs and the target party.
 */
package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;
import java.util.List;

public class PatientDesMsgContent implements Serializable {

    public String appointTime;
    public String patientName;
    public int age;
    public int gender;
    // 主诉内容
    public String des;
    // 疾病信息
    public String disease;
    // 图片列表
    public List<String> picUrls;
    // 病人，医生
    public String targetObject;


}
