/*
 * Mission-edit request carrying action type, mission info and verify code; the constructor sets
 * the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditMissionRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHMissionInfo missionInfo;
    public String verifyCode;

    public LYHEditMissionRequest() {
        path = "/mq/mission/editmission";
    }
}
