/*
 * Request that selects one record by a primitive int id, which reads 0 until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetFastQueryRequest extends LYHRequest implements Serializable {

    public int id;

    public LYHGetFastQueryRequest() {
        this.path = "/api/quickAnswer/detail";
    }
}
