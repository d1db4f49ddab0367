/*
 * Static-data edit request with an action type and a list of entries; the constructor sets the
 * inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEditStaticDataRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public List<LYHStaticData> datas;

    public LYHEditStaticDataRequest() {
        path = "/api/pub/editstaticdata";
    }
}
