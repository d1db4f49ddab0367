/*
 * Request carrying picture data as a string plus a user type number; the constructor fixes its
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUploadHeadPortraitRequest extends LYHRequest implements Serializable 
{
    public String picData;
    public Number userType;
    public LYHUploadHeadPortraitRequest()
    {
        super();
        this.path = "/api/user/uploadheadportrait";
    }
}
