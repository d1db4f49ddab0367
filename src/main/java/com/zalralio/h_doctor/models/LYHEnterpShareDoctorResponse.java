/*
 * Share-to-doctor response adding a primitive int resultCode, which holds 0 until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEnterpShareDoctorResponse extends LYHResponse implements Serializable {
    public int resultCode ;
}
