/*
 * Org follow request carrying only an orgId; the constructor sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFollowRequest extends LYHRequest implements Serializable {
    public Number orgId;

    public LYHFollowRequest() {
        path = "/api/org/follow";
    }
}
