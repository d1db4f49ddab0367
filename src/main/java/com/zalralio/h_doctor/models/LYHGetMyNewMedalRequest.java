/*
 * Request with no parameters; the constructor only sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetMyNewMedalRequest extends LYHRequest implements Serializable {

    public LYHGetMyNewMedalRequest() {
        path = "/api/medal/newMedal";
    }
}
