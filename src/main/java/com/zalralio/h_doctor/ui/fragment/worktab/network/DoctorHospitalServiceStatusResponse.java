/*
 * Reply for the doctor-hospital statistics endpoint, holding one openAll flag.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;

public class DoctorHospitalServiceStatusResponse extends LYHResponse implements Serializable {
    
    public boolean openAll;
    
}
