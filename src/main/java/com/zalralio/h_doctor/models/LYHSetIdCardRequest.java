/*
 * Sends an ID card name and number to the set-id-card endpoint fixed by the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetIdCardRequest extends LYHRequest implements Serializable {
    public String idName;
    public String idNumber;

    public LYHSetIdCardRequest() {
        path = "/api/user/setidcard";
    }
}
