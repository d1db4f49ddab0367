/*
 * Models a request with a teamId and a doctorId; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetTeamMemberRequest extends LYHRequest implements Serializable {
    public Number doctorId;
    public Number teamId;

    public LYHGetTeamMemberRequest() {
        path = "/api/consultation/getteammember";
    }
}
