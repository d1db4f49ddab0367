/*
 * Request sending one module code to the module item open-status endpoint set in the constructor.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class DoctorWorkModuleItemOpenStatusRequest extends LYHRequest implements Serializable {
    public String code;

    public DoctorWorkModuleItemOpenStatusRequest() {
        super();

        path = "/api/wb2/checkModuleOpenStatus";
    }
}
