package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientClubApply extends LYHCommunicationModel implements Serializable {
    public String name;//患者姓名
    public String disease;//相关疾病
    public Number age;//年龄
    /**
     * 1 is female, 2 male; the field stays null if never set.
     */
    public Number gender;//性别（1-女,2-男）
    public String address;//地址
    public long diagnosisTime;//疾病诊断月年
    public String wechat;//微信号
    public String mobile;//联系电话
    public String email;//电子邮箱
}
