/*
 * Score record tied to another item by id, type and title; its start and end times are primitive
 * longs and default to 0 when unset.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHScoreAssociationItem extends LYHCommunicationModel implements Serializable 
{
    public Number id;
    public Number associatedId;
    public Number associatedType;
    public String associatedTitle;
    public Number score;
    public long startTime;
    public long endTime;
}
