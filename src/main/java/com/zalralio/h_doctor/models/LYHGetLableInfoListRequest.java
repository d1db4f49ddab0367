/*
 * Request for label info with a Number actionType, null until set; the constructor sets its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetLableInfoListRequest extends LYHRequest implements Serializable {

    public Number actionType;

    public LYHGetLableInfoListRequest() {
        path = "/api/pub/getlableinfolist";
    }
}
