/*
 * Models a request that declares no fields; only the constructor runs, setting the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetStudyInfoRequest extends LYHRequest implements Serializable {
    public LYHGetStudyInfoRequest() {
        path = "/api/user/getstudyinfo";
    }
}
