/*
 * Additional-JSON lookup request carrying one key; the constructor sets the inherited endpoint
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetAdditionalJsonRequest extends LYHRequest implements Serializable {
    public String key;

    public LYHGetAdditionalJsonRequest() {
        path = "/api/pub/getadditionaljson";
    }
}
