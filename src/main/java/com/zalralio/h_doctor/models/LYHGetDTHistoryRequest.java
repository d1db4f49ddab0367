/*
 * Answer history query taking only a common filter; the constructor presets the route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDTHistoryRequest extends LYHRequest implements Serializable {
    public LYHCommonFilter filter;

    public LYHGetDTHistoryRequest() {
        path = "/api/dt/getdthistory";
    }
}
