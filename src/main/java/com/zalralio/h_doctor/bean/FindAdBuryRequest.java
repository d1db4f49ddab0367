/*
 * Request object extending LYHRequest with three string fields, uuid, groupname and funname, all
 * null by default.
 */
package com.zalralio.h_doctor.bean;

import com.zalralio.h_doctor.models.LYHRequest;

public class FindAdBuryRequest extends LYHRequest {
    /**
     * groupname : appgroup1
     * funname : fun1
     */

    public String uuid;
    public String groupname;
    public String funname;
}
