/*
 * Search request with user type, result type and filter; it posts to the plain search path, not
 * the all-type one.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSearchRequest extends LYHRequest implements Serializable {
    public Integer userType;
    public Integer resultType;
    public LYHSearchFilter filter;

    public LYHSearchRequest() {
        path = "/api/pub/search";
    }
}
