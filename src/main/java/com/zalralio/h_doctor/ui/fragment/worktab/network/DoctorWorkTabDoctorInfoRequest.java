/*
 * Request declaring no fields of its own for the web user info endpoint set in the constructor.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class DoctorWorkTabDoctorInfoRequest extends LYHRequest implements Serializable {


    public DoctorWorkTabDoctorInfoRequest() {
        super();

        path = "/api/wb/getWebUserInfo";
    }
}
