/*
 * Request for one patient's consulting history, narrowed by a common filter; the constructor sets
 * its server path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsultingHistoryRequest extends LYHRequest implements Serializable
{
    public Number patientId;
    public LYHCommonFilter filter;
    public LYHConsultingHistoryRequest()
    {
        this.path = "/api/patient/consultinghistory";
    }
}
