/*
 * Logout request with no fields of its own; only the endpoint path is set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHLogoutUserRequest extends LYHRequest implements Serializable {
    public LYHLogoutUserRequest() {
        this.path = "/api/user/logoutuser";
    }
}
