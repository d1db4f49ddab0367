/*
 * Request for doctor tags. Its group id starts at 2, and the constructor presets the inherited
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDoctorTagRequest extends LYHRequest implements Serializable {
    /**
     * Callers that need a different group must overwrite this before sending, because every new
     * instance starts at 2.
     */
    public Number tagGroupId = 2;

    public LYHDoctorTagRequest() {
        path = "/api/tag/getDoctorTag";
    }
}
