/*
 * Parameterless request whose constructor only sets the inherited path to the surgery channel
 * lookup.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConferSurgeryRequest extends LYHRequest implements Serializable {

    public LYHGetConferSurgeryRequest() {
        this.path = "/api/integrate/getSurgeryChooseChannels";
    }
}
