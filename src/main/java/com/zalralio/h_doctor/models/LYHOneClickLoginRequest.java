/*
 * One-click login request that sends a carrier-issued token plus RequestBuriedPointsHead entries;
 * the constructor sets the one-click login path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHOneClickLoginRequest extends LYHRequest implements Serializable {
    /**
     * 移动返回的参数  AccessCode
     * 联通返回的参数  loginToken
     * 电信返回的参数  securityphone
     */
    public String loginToken;
    public List<RequestBuriedPointsHead> buriedPoints;

    public LYHOneClickLoginRequest() {
        this.path = "/api/user/oneClickLogin";
    }
}
