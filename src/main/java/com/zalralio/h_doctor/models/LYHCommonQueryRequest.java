/*
 * Request carrying a free-form query string, with its server path fixed in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommonQueryRequest extends LYHRequest implements Serializable
{
    public String queryStr;
    public LYHCommonQueryRequest()
    {
        this.path = "/api/pub/commonquery";

    }
}
