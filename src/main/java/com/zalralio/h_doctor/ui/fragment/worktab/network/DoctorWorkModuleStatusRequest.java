/*
 * Request carrying a module code to checkOpenStatus, unlike the item check, which posts to
 * checkModuleOpenStatus.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class DoctorWorkModuleStatusRequest extends LYHRequest implements Serializable {
    public String code;

    public DoctorWorkModuleStatusRequest() {
        super();

        path = "/api/wb2/checkOpenStatus";
    }
}
