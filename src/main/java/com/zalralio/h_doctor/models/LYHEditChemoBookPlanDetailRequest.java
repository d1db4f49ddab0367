/*
 * Request sending a single plan info object for detail editing; the constructor sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditChemoBookPlanDetailRequest extends LYHRequest implements Serializable
{
    public LYHChemoBookPlanInfo planInfo;
    public LYHEditChemoBookPlanDetailRequest()
    {
        this.path = "/api/chemobook/editplandetail";
    }

}
