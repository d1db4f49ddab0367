/*
 * Request whose only parameter is an LYHSortRequestInfo sort; the constructor sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetFuncBlockListRequest extends LYHRequest implements Serializable {

    public LYHSortRequestInfo sort;

    public LYHGetFuncBlockListRequest() {
        this.path = "/api/doc/getfuncblocklist";
    }
}
