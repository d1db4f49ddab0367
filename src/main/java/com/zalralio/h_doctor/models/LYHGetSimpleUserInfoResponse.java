/*
 * Models the reply with user details; certificationStatus and isEtpValid are primitive ints that
 * default to 0, while the Number fields default to null.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetSimpleUserInfoResponse extends LYHResponse implements Serializable {
    public int certificationStatus;
    public Number enterpriseId;
    public String idNumber;
    public int isEtpValid;
    public Number level;
    public String realName;
    public Number signIn;
    public Number userId;
    public Number userType;
}
