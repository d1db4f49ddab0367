/*
 * Request that sends a third-party authentication id to the first-authorization check endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHIfFirstAuthorizedRequest extends LYHRequest implements Serializable {
    public String thirdPartAuth;//第三方认证编号

    public LYHIfFirstAuthorizedRequest() {
        this.path = "/api/user/iffirstauthorized";
    }
}
