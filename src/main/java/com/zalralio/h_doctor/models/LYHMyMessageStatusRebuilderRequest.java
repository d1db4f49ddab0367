/*
 * Sends a list of LYHForWhatMessages to the status-rebuilder endpoint; the matching response
 * returns message counts per action type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHMyMessageStatusRebuilderRequest extends LYHRequest implements Serializable {
    public List<LYHForWhatMessages> forWhatMessages;

    public LYHMyMessageStatusRebuilderRequest() {
        this.path = "/api/mymessage/mymessagestatusrebuilder";
    }
}
