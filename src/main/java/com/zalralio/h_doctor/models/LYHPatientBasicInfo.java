package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientBasicInfo extends LYHCommunicationModel implements Serializable {
    public Integer patientId;
    public String name;
    public String disease;
    public Integer gender;
    public String headPortraitUrl;
    public String headPortraitUrlPre;
    public String pinYin;
    public Integer isActive;
    public Integer isFollowd;
    public Number isRequestFollowup;// 是否已申请随访
    public String tel;//电话号码
    public String IDCard;
    public String area;//区域
    public String address;//地址
    public Integer age;
    /**
     * Primitive long, so an unknown birthday reads 0; age is a separate nullable Integer and is not
     * derived here.
     */
    public long birthday;
    public Number source;//1-平台用户，2-一方患者，3-三方患者
    public String admissionNumber;//住院号
    public String targetID;//档案号

    /**
     * Nullable; only 1 is defined as expanded.
     */
    public Number isExpand;//是否展开 1: 是
    public String remark;//医生备注
    public long forcusTime;
    public Integer followupStatus;//0：禁止申请，1：允许申请，2：正在审核，3：审核通过
    public String followupRemark;//禁止申请时返回null，正在申请审核时返回电话备注

    public LYHPatientRemarkInfo remarkInfo;
}
