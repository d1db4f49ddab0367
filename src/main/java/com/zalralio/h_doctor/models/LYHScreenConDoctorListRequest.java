/*
 * Request pairing a common filter with an organization filter and an action type; the constructor
 * calls super() first and then sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHScreenConDoctorListRequest extends LYHRequest implements Serializable 
{
    public LYHCommonFilter filter;
    public LYHOrgFilter screenFilter;
    public Number actionType;
    public LYHScreenConDoctorListRequest()
    {
        super();
        this.path = "/api/consultation/screencondoctorlist";
    }
}
