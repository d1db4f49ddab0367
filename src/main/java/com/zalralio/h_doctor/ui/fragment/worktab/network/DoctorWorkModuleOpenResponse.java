/*
 * Reply to the open-service call, holding the resulting openStatus as an int.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;

public class DoctorWorkModuleOpenResponse extends LYHResponse implements Serializable {
    public int openStatus;
    

}
