/*
 * Zoom-URL request with an account and a consultation id; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGenerateZoomUrlRequest extends LYHRequest implements Serializable {
    public String account;
    public Number consultationId;

    public LYHGenerateZoomUrlRequest() {
        path = "/api/consultation/generatezoomurl";
    }
}
