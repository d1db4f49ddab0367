/*
 * Login result like the password login response, with the mobile number and a status that picks
 * the next screen added.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHOneClickLoginResponse extends LYHResponse implements Serializable {
    public String auth;
    public String auth2;
    public String userId;
    public String name;
    public String mobile;
    public int status; // 1:未定义，走流程，2:已定义，直接跳首页
}
