/*
 * Registration reply: the user id, both auth tokens and two integer flags, next to the inherited
 * responseStatus.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHRegisterUserResponse extends LYHResponse implements Serializable {
    public String userId;
    public String auth;
    public String auth2;
    public Integer bindExistAccount;
    public Integer hasPassword;
}
