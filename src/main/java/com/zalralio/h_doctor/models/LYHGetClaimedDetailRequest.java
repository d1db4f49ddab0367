/*
 * Claimed detail request keyed by claimedId; the constructor sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetClaimedDetailRequest extends LYHRequest implements Serializable {
    public Number claimedId;

    public LYHGetClaimedDetailRequest() {
        path = "/api/consultation/getclaimeddetail";
    }
}
