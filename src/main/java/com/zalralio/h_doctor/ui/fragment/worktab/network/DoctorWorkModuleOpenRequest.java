/*
 * Request carrying a module code to the open-service endpoint set in the constructor.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class DoctorWorkModuleOpenRequest extends LYHRequest implements Serializable {
    public String code;

    public DoctorWorkModuleOpenRequest() {
        super();

        path = "/api/wb/openService";
    }
}
