/*
 * Request carrying one search term string, with its path set by the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSearchNCIRequest extends LYHRequest implements Serializable 
{
    public String term;
    public LYHSearchNCIRequest()
    {
        super();
        this.path = "/api/doc/searchnci";
    }
}
