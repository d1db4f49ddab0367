/*
 * Request with no fields of its own; the constructor only sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetInquiryRequest extends LYHRequest implements Serializable {

    public LYHGetInquiryRequest() {
        path = "/api/dhInquirySetting/getInquirySetting";
    }
}
