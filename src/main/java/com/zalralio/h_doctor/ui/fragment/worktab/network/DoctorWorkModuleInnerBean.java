/*
 * Node of the work tab module tree: each entry carries display fields and flags, and child holds
 * nested entries of the same type. iconColumn stays 4 when the body omits it.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import java.io.Serializable;
import java.util.List;

public class DoctorWorkModuleInnerBean implements Serializable {

    public String code;
    public String name;
    public String icon;
    public int idx;
    public int toDoTag;
    public int iconColumn=4;
    public int type;
    public int isValid;
    public int isModule;
    public int isOpen;
    public int isHide;
    public String link;

    public int levelId;
    public int itemUnReadCount;
    public List<DoctorWorkModuleInnerBean> child;
}
