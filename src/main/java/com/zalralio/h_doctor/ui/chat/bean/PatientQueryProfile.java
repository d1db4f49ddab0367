package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * 患者信息
 */

public class PatientQueryProfile implements Serializable {
    // 主要疾病ID
    public int mainDiseaseId;
    // 地区ID
    public int areaId;
    // 地区名称
    public String areaName;
    // 人ID
    public int id;

    public String mobile;
    // 人名
    public String name;

    // 性别
    public int gender;


    /**
     * ID document number, kept as a string.
     */
    public String idNo;

    // 创建时间
    public long createTime;

    // 主要疾病
    public String mainDiseaseName;

    /**
     * Profile ID, separate from the person id above.
     */
    public int patientProfileId;

    // 城市ID
    public int cityId;

    // 城市名称
    public String cityName;

    // 治疗阶段
    public int stage;

    // 年龄
    public int age;

    // 生日
    public int birthdate;
}
