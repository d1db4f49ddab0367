/*
 * Holder for a pop-up entry: an id, a pop flag, and picture, close and action URLs.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import java.io.Serializable;

public class WorkBenchPop implements Serializable {

    public int pop;
    public int id;
    public String picUrl;
    public String closeUrl;
    public String actionUrl;
}
