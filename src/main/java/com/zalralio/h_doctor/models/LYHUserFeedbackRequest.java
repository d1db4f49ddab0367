/*
 * Feedback request carrying a feedback_type number, contact name, phone and email, a list of url
 * strings and the advice text.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUserFeedbackRequest extends LYHRequest implements Serializable {
    public Number feedback_type;
    public String name;
    public String phone;
    public String email;
    public List<String> urls;
    public String advice;

    public LYHUserFeedbackRequest() {
        super();
        this.path = "/api/pub/userfeedback";
    }
}
