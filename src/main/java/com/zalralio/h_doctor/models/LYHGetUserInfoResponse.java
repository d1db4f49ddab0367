package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetUserInfoResponse extends LYHResponse implements Serializable {
    public LYHUserBasicInfo basic;//会员主数据
    public LYHProfessionInfo professional;//职业信息
    public Integer userType;//会员身份
    public List<LYHUserGroupInfo> userGroupInfo;//所属分组集合
    public List<LYHUserGroupInfo> userPrivilegeInfo;//权限分组集合
    public List<String> diseases;//数据编号为关键点的疾病数据集合
    public Number columnistCount;//专栏数
    public Number channelCount;//频道数
    /**
     * The int fields read 0 when unset; the Number counts stay null instead.
     */
    public int courseCount;//课程数
    public String adPicUrl;//广告图地址
    public String adRedirectUrl;//广告跳转地址
    public Number totalScore;//当前积分
    public int coinCount; // 当前贝壳数
    /**
     * 0, the unset default, is neither 1 nor 2, so test for both codes.
     */
    public int typeChild; //儿科标识(1-儿科 2-非儿科)
    public int medalNum; // 勋章数量

}
