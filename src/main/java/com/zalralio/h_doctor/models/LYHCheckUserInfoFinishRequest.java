/*
 * Request with no fields of its own, posted to the endpoint the constructor sets.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCheckUserInfoFinishRequest extends LYHRequest implements Serializable {
    public LYHCheckUserInfoFinishRequest() {
        path = "/api/user/checkInfoComplete";
    }
}
