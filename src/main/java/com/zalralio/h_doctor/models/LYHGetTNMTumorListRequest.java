/*
 * Models a request with a parentId number; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetTNMTumorListRequest extends LYHRequest implements Serializable {
    public Number parentId;

    public LYHGetTNMTumorListRequest() {
        path = "/api/tnm/gettumorlist";
    }
}
