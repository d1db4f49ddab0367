/*
 * Request for a notice list filtered by consultation type and state; the path is set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsNoticeListRequest extends LYHRequest implements Serializable
{
    public Number consType;
    public Number state;
    public LYHConsNoticeListRequest()
    {
        this.path = "/api/consultation/consnoticelist";

    }
}
