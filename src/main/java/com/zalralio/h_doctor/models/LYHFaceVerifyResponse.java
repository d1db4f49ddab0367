/*
 * Reply to face verification, carrying only a status string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFaceVerifyResponse extends LYHResponse implements Serializable {
    public String status;
}
