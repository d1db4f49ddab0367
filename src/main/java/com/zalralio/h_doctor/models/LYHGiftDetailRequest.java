/*
 * Request for one gift's details, chosen by gift id and group id; the constructor fixes the
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGiftDetailRequest extends LYHRequest implements Serializable {
    public Number giftID;//礼品ID
    public Number groupID;//组ID

    public LYHGiftDetailRequest() {
        this.path = "/api/score/giftdetail";
    }
}
