/*
 * Reply read by WorkTabFragment. Type "H5" selects the web doctor page and other values the native
 * page, while url is kept as AppConfig.lastMessage.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;

public class WorkBenchResponse extends LYHResponse implements Serializable {

    public String type ;
    public String url ;
}
