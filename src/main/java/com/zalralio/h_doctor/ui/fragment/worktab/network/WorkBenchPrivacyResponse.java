/*
 * Reply carrying a Boolean flag, which stays null if the body omits it.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;

public class WorkBenchPrivacyResponse extends LYHResponse implements Serializable {

    public Boolean flag;
}
