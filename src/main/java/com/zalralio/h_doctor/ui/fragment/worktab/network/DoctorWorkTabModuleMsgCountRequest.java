/*
 * Request declaring no fields of its own for the per-module message count endpoint set in the
 * constructor.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class DoctorWorkTabModuleMsgCountRequest extends LYHRequest implements Serializable {
    
    
    public DoctorWorkTabModuleMsgCountRequest() {
        super();
        
        path = "/api/wb2/getWbMsgCount";
    }
}
