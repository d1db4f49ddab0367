/*
 * Parameterless request whose constructor only sets the inherited path to the discovery tools
 * lookup.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiscoveryToolsInfoRequest extends LYHRequest implements Serializable {

    public LYHGetDiscoveryToolsInfoRequest() {
        this.path = "/api/pub/getdiscoverytoolsinfo";
    }
}
