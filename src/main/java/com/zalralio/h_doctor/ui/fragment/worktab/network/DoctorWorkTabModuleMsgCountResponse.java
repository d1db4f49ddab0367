/*
 * Reply listing per-module counts. Each ModuleItemMsgInfo pairs a module code with its count and
 * open flag, so entries match modules by code.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;
import java.util.List;

public class DoctorWorkTabModuleMsgCountResponse extends LYHResponse implements Serializable {
    
    
    public List<ModuleItemMsgInfo> codeCount;
    
    public static class ModuleItemMsgInfo implements Serializable{
        public String code;
        public int count;
        public int isOpen;
    }

}
