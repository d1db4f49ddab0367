/*
 * Response returning a single signupId number from the sign-up call.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignupFollowupClinicalExamResponse extends LYHResponse implements Serializable 
{
    public Number signupId;
}
