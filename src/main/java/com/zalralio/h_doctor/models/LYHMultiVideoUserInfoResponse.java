/*
 * Returns service ID, service type, user type and user ID fields matching the request, plus the
 * user's name, hospital and portrait URL.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMultiVideoUserInfoResponse extends LYHResponse implements Serializable {
    // 服务ID
    public  int serviceId;
    //服务类型
    public  int serviceType;
    // 值为String 类型
    public  String userType;
    //userId
    public int userId;

    public String userName;
    public String hospital;
    public String portraitUrl;

}
