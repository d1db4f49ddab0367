/*
 * Returns the pre-registration number as a primitive int, which reads as 0 when absent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEnterpAddDoctorResponse extends LYHResponse implements Serializable {
    public int preId;//预注册账号码
}
