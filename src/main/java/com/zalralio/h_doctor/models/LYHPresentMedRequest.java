/*
 * Request that sends a patient's details, the submitter's name and phone, and the responsible
 * doctor's id to the endpoint set in the constructor; the birthday is sent as a long value, and
 * hasDole marks whether charity funds were received.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPresentMedRequest extends LYHRequest implements Serializable {
    public String patientPhone;//患者联系方式(手机号)
    public String patientName;//患者姓名
    public Number patientGender;//患者性别（1-女,2-男）
    public String name;//姓名
    public String phone;//手机号
    public long patientBirthday;//患者生日
    public Number hasDole;//是否领取了慈善基金
    public String patientCity;//患者所在城市
    public Number docId;//责任医生数据编号
    public String patientDisease;//患者疾病

    public LYHPresentMedRequest() {
        this.path = "/api/doc/presentmed";
    }
}
