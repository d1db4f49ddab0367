/*
 * Basic data type list request filtered by one numeric type; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetBasicDataTypeListRequest extends LYHRequest implements Serializable {
    public Number type;

    public LYHGetBasicDataTypeListRequest() {
        path = "/api/pub/getbasicdatatypelist";
    }
}
