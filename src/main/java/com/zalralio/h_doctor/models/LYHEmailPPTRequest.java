/*
 * PPT email request with a docId and a target email; the constructor sets the inherited endpoint
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEmailPPTRequest extends LYHRequest implements Serializable {
    public Number docId;
    public String email;

    public LYHEmailPPTRequest() {
        path = "/api/ppt/emailppt";
    }
}
