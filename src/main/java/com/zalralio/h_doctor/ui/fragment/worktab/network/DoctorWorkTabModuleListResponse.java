/*
 * Reply holding the top-level module list; deeper levels sit in each entry's child list.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;
import java.util.List;

public class DoctorWorkTabModuleListResponse extends LYHResponse implements Serializable {
    public List<DoctorWorkModuleInnerBean> moduleInfos;
    
    

}
