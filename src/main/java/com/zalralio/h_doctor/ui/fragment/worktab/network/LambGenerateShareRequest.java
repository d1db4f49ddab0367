/*
 * Request sending one shareCode to the share generation endpoint set in the constructor.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class LambGenerateShareRequest extends LYHRequest implements Serializable {

    public String shareCode;
    public LambGenerateShareRequest() {
        super();

        path = "/lamb/share/generateShare";
    }
}
