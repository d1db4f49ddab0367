/*
 * Carries a status and a reason for one video consultation id, with a duty id and start and end
 * times kept as strings; the constructor presets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDealPatientVideoRequest extends LYHRequest implements Serializable {
    public Number id;
    public Number dutyId;
    public String startTime;
    public String endTime;

    public Number status;
    public String reason;

    public LYHDealPatientVideoRequest() {
        path = "/api/dhVideo/acceptVideoConsul";
    }

}
