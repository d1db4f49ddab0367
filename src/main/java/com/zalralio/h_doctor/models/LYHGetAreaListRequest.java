/*
 * Area-list request with cityId, provinceId and isOversea; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetAreaListRequest extends LYHRequest implements Serializable {
    public Number cityId;
    public Number isOversea;
    public Number provinceId;

    public LYHGetAreaListRequest() {
        path = "/api/pub/getarealist";
    }
}
