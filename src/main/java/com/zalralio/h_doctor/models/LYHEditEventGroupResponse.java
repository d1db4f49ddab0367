/*
 * Response returning the id of the affected event group.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditEventGroupResponse extends LYHResponse implements Serializable
{
    public Number groupId;
}
