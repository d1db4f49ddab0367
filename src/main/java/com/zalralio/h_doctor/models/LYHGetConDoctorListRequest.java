/*
 * Doctor list query: a common filter plus optional search fields for name or mobile, user id,
 * hospital, department, title, tag, temporary verification, team, consultation status and staff
 * nickname; the constructor presets the inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDoctorListRequest extends LYHRequest implements Serializable {
    //常用过滤器
    public LYHCommonFilter filter;
    //类型
    public Number actionType;
    //全局搜索--姓名/手机号
    public String name;
    //用户身份编号
    public Number userId;
    //手机号
    public String mobile;
    //所在医院名称
    public String hospital;
    //所在科室
    public String department;
    //职称Id
    public Number level;
    //标签Id
    public Number category;
    //是否临时C端认证
    public Number isTempVerified;
    //所属团队
    public Number teamId;
    //会诊状态--批量公开/停诊
    public Number consultationStatus;
    //工作人员昵称
    public String nickName;
    public LYHGetConDoctorListRequest() {
        path = "/api/consultation/getcondoctorlist";
    }
}
