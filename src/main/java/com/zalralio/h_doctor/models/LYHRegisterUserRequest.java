/*
 * Registration request carrying mobile, verify code, passwords, invitation and third-party login
 * data and buried points; each public field goes out under its own name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHRegisterUserRequest extends LYHRequest implements Serializable {
    public Integer actionType;
    public String mobile;
    public String mobileNew;
    public String verifyCode;
    public String passwordNew;
    public String passwordOld;
    public String name;
    public String inviteeCode;
    public String taskCode;
    public Integer thirdPartType;
    public String thirdPartyAuth;
    public String thirdPartyAuth2;
    public String thirdPartyHeadPic;
    public List<RequestBuriedPointsHead> buriedPoints;

    public LYHRegisterUserRequest() {
        // Every instance posts to this one path, and only the fields that are set differ.
        path = "/api/user/registeruser";
    }
}
