/*
 * Request model that sends one enterprise id to the set-user-enterprise path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetUserEnterpRequest extends LYHRequest implements Serializable{
    /**
     * Boxed, so it stays null until assigned.
     */
    public Number id;

    public LYHSetUserEnterpRequest() {
        this.path = "/api/enterprise/setuserenterprise";
    }
}
