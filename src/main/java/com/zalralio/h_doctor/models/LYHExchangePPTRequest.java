/*
 * PPT exchange request with an action type and a docId; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHExchangePPTRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public Number docId;

    public LYHExchangePPTRequest() {
        path = "/api/ppt/exchangeppt";
    }
}
