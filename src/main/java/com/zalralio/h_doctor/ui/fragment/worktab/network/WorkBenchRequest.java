/*
 * Request for the doctor page choice. WorkTabFragment fills in user id, type, typeChild, level and
 * first company id before posting it.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class WorkBenchRequest extends LYHRequest implements Serializable {

    public Number type;
    public Number typeChild;
    public Number doctorId;
    public Number level;
    public Number hospitalId;
    public WorkBenchRequest() {
        super();

        path = "/api/wb/gotourl";
    }
}
