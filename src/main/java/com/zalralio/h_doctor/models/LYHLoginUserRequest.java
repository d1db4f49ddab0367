/*
 * Password login request sending the mobile number and password with a list of
 * RequestBuriedPointsHead entries; the constructor points it at the login path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHLoginUserRequest extends LYHRequest implements Serializable {
    public String mobile;
    public String password;
    public List<RequestBuriedPointsHead> buriedPoints;

    public LYHLoginUserRequest() {
        this.path = "/api/user/loginuser";
    }
}
