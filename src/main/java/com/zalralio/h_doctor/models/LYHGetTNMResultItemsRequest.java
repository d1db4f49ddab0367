/*
 * Models a request that declares no fields; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetTNMResultItemsRequest extends LYHRequest implements Serializable {
    public LYHGetTNMResultItemsRequest() {
        path = "/api/tnm/getresultitems";
    }
}
