/*
 * Request model that sends a doc id and a phone string to the share-doc path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHShareDocRequest extends LYHRequest implements Serializable {
    public Number docId;
    public String phone;

    public LYHShareDocRequest() {
        super();
        this.path = "/api/pub/sharedoc";
    }
}
