/*
 * Request posting an id, url and type to the add endpoint set in the constructor.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class WorkBenchPrivacyRequest extends LYHRequest implements Serializable {

    public Number id;
    public String url;
    public String type;
    public WorkBenchPrivacyRequest() {
        super();

        path = "/api/wb/add";
    }
}
