/*
 * Response for the invite-people call: a numeric show value, a URL and two display texts.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHInvitePeopleResponse extends LYHResponse implements Serializable {
    public Number show;
    public String url;
    public String buttonText;
    public String labelText;
}
