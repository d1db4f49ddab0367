/*
 * Request that fetches one item by qaId through /api/qa/qadetail.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQaDetailRequest extends LYHRequest implements Serializable {
    public Integer qaId;

    public LYHQaDetailRequest() {
        path = "/api/qa/qadetail";
    }
}
