/*
 * Summary request with no fields; its constructor only sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDTSummaryRequest extends LYHRequest implements Serializable
{
    public LYHDTSummaryRequest()
    {
        this.path = "/api/dt/dtsummary";

    }
}
