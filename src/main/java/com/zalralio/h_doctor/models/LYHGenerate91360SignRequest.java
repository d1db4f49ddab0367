/*
 * Consultation sign-generation request with a consultation id and an extension string; the
 * constructor sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGenerate91360SignRequest extends LYHRequest implements Serializable {
    public Number consultationId;
    public String extension;

    public LYHGenerate91360SignRequest() {
        path = "/api/consultation/generate91360sign";
    }
}
