/*
 * Models a request carrying a mobile string; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetUidRequest extends LYHRequest implements Serializable {
    public String mobile;

    public LYHGetUidRequest() {
        path = "/api/user/getuid";
    }
}
