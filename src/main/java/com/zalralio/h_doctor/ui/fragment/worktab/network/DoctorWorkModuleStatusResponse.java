package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;
import java.util.List;

public class DoctorWorkModuleStatusResponse extends LYHResponse implements Serializable {
    public int openStatus;
    /**
     * 1: the doctor may open the module now, 2: opening goes through customer service, 0: not yet.
     */
    public int openable;
    public String picUrl;
    public int picWidth;
    public int picHeight;
    /**
     * Boxed list; null when absent, unlike the primitive fields here.
     */
    public List<Integer> platForm;

}
