/*
 * Request model for the open-class sign-up path, carrying the doc id, an existing sign-up id, and
 * whether to book or cancel.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignUPOpenClassRequest extends LYHRequest implements Serializable {
    public Number docId;
    public Number signUpId;
    //    预约：1；取消预约（其他用不到）：2
    public Number actionType;

    public LYHSignUPOpenClassRequest() {
        super();
        this.path = "/api/doc/signupopenclass";
    }
}
