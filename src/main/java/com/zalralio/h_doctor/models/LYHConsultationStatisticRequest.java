/*
 * Statistics request with no parameters beyond the path its constructor sets.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsultationStatisticRequest extends LYHRequest implements Serializable
{
    public LYHConsultationStatisticRequest()
    {
        this.path = "/api/consultation/statistic";
       }
}
