/*
 * Request with no parameters; its constructor only fixes the endpoint path for fetching the
 * account list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetZoomAccountListRequest extends LYHRequest implements Serializable{
    /**
     * 不需要传参
     */
    public LYHGetZoomAccountListRequest()
    {
        this.path = "/api/consultation/getzoomaccountlist";
    }
}
