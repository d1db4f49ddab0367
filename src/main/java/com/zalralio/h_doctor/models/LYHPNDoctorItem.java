package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPNDoctorItem extends LYHCommunicationModel implements Serializable {
    public Number doctorId;//会员编号
    public String name;//名称
    public String hospital;//机构
    public String department;//科室
    public String mobile;//手机号
    /**
     * Counts are Number and stay null when unset; check before unboxing.
     */
    public Number totalPatient;//所有患者:进展记录累计
    public Number newPatient;//新增患者:新增进展
    public Number totalProgressNote;//进展记录累计:进展记录累计
    public Number newProgressNote;//新增进展:新增进展
}
