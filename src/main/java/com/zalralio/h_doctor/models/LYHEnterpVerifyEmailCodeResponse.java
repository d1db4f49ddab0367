/*
 * Email-code check response adding a primitive int resultCode that holds 0 until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEnterpVerifyEmailCodeResponse extends LYHResponse implements Serializable {
    public int resultCode ;
}
