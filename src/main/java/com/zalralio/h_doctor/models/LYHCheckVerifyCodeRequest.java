/*
 * Request adding no fields to LYHRequest; the constructor only sets the verify-code endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCheckVerifyCodeRequest extends LYHRequest implements Serializable {
    public LYHCheckVerifyCodeRequest() {
        path = "/api/user/checkverifycode";
    }
}
