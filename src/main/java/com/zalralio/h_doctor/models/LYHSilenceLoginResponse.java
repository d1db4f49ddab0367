/*
 * Response of the silencelogin call, giving a user id, a name, two auth strings and
 * ifNeedChoiceUserType.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSilenceLoginResponse extends LYHResponse implements Serializable {
    public String userId;
    public String name;
    public String auth;
    public String auth2;

    public Integer ifNeedChoiceUserType;
}
