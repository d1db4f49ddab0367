/*
 * Login result holding two auth strings, the user ID and the user name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHLoginUserResponse extends LYHResponse implements Serializable {
    public String auth;
    public String auth2;
    public String userId;
    public String name;
}
