/*
 * Plain doctor profile record. Every field is a reference type, so any field the server leaves out
 * stays null rather than reading as 0 or empty.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDoctorBasicInfo extends LYHCommunicationModel implements Serializable {
    public Number doctorId;
    public String name; //姓名
    public String headPortraitUrlPre; //头像前缀
    public String headPortraitUrl; //可显示的头像URL
    public String hospital; //所在医院名称
    public String deptName; //科室名称
    public String medTitle; //职称
    public Number level; //级别
}
