/*
 * Request carrying a postal code, address, name and mobile number to the endpoint set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHApplyNewbieBookRequest extends LYHRequest implements Serializable {
    public String postcode, address, name, mobile;

    public LYHApplyNewbieBookRequest() {
        path = "/api/quest/applynewbiebook";
    }
}
