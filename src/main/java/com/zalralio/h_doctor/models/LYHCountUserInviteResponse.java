/*
 * Response holding a list of invite count entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCountUserInviteResponse extends LYHResponse implements Serializable
{
    public  List<LYHInviteCount> inviteCount;
}
