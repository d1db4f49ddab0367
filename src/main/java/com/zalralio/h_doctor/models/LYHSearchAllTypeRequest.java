/*
 * All-type search request with user type, result type and the keyword and paging filter; it has
 * the same fields as LYHSearchRequest but a different path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSearchAllTypeRequest extends LYHRequest implements Serializable {
    public Integer userType;
    public Integer resultType;
    public LYHSearchFilter filter;

    public LYHSearchAllTypeRequest() {
        path = "/api/pub/searchalltype";
    }
}
