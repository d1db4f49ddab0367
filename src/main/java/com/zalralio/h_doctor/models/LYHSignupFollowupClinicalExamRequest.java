/*
 * Request carrying a document id, a sign-up id and an action type; the constructor calls super()
 * before setting the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignupFollowupClinicalExamRequest extends LYHRequest implements Serializable 
{
    public Number docId;
    public Number signUpId;
    public Number actionType;
    public LYHSignupFollowupClinicalExamRequest()
    {
        super();
        this.path = "/api/doc/signupfollowupclinicalexam";
    }
}
