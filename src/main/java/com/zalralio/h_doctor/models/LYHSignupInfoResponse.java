/*
 * Response wrapping one LYHSignupInfo object in the inherited LYHResponse fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignupInfoResponse extends LYHResponse implements Serializable 
{
    public LYHSignupInfo signupInfo;
}
