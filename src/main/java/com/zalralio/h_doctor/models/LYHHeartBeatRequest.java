/*
 * Parameterless request; its constructor only sets the heartbeat endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHeartBeatRequest extends LYHRequest implements Serializable {
    public LYHHeartBeatRequest()
    {
        this.path = "/api/heartbeat/heartbeat";
    }
}
