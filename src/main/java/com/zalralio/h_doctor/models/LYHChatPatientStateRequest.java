/*
 * Request for one inquiry record, identified by the primitive int id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHChatPatientStateRequest extends LYHRequest implements Serializable {
    public int id;

    public LYHChatPatientStateRequest() {
        path = "/api/dhInquiry/getInquiryById";
    }
}
