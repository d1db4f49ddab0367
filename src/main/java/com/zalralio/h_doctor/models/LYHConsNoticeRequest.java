/*
 * Parameterless request; only the path set in its constructor distinguishes it.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsNoticeRequest extends LYHRequest implements Serializable
{
    public LYHConsNoticeRequest()
    {
        this.path = "/api/consultation/consnotice";

    }
}
