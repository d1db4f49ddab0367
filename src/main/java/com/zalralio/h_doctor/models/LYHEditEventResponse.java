/*
 * Response returning the id of the affected event.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditEventResponse extends LYHResponse implements Serializable
{
    public Number eventId;
}
