/*
 * Models a request that declares no fields of its own; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetSearchTermHotRequest extends LYHRequest implements Serializable {
    public LYHGetSearchTermHotRequest() {
        path = "/api/pub/getsearchtermhot";
    }
}
