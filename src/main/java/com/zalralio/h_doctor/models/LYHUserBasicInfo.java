/*
 * Data model for a user's basic profile: identity and contact fields, user type and level, doctor
 * certificate data, province and city, working times, a WeChat pay token and name, and a reject
 * reason.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUserBasicInfo extends LYHCommunicationModel implements Serializable {

    //    1：男，2：女，0：未知
    public Integer gender;
    /**
     * userId is a boxed Integer here, while LYHSilenceLoginResponse holds userId as a String.
     */
    public Integer userId;
    public String code;
    public String realName;
    public String mobile;
    public String email;
    public String headPortraitUrl;
    public String headPortraitUrlPre;
    public String introduction;

    //    1：普通患者，2：普通医生，3：跟踪患者
    public Integer type;
    /**
     * Boxed like type, so it reads null rather than 0 when absent.
     */
    public Integer level;
    public Number workingTimeCount;
    public String goodAtMedicine;
    public String doctorCertificateNo;
    public String doctorCertificatePic;
    /**
     * Province and city each come as a display name plus a separate numeric id field.
     */
    public String city;
    public Number cityId;
    public String prov;
    public Number provId;
    public String career;
    public String name;

    /**
     * 出诊时间
     */
    public List<String> workingTimes;

    /**
     * 提取码
     */
    public String weChatPayToken;

    /**
     * 微信实名的名字
     */
    public String weChatName;

    /**
     * 驳回的原因
     */
    public String rejectDesc;
}
